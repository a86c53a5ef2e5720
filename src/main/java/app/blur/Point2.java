/*
 * Mutable point of two floats with value equality: equals compares x and then y through
 * Float.compare, and hashCode combines the same two floats, so points that are equal also hash
 * alike.
 */
package app.blur;

/**
 * Class representing a point.
 */
public final class Point2 {

    public Point2(float x, float y) {
        this.x = x;
        this.y = y;
    }

    /**
     * The fields are public and mutable, so changing a point while it is a hash-set member or map
     * key leaves it under its old hash, where lookups no longer find it.
     */
    public float x;
    public float y;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Point2)) return false;
        Point2 point2 = (Point2) o;
        // Float.compare, unlike ==, treats NaN as equal to NaN and tells 0.0f from -0.0f, which
        // keeps equals consistent with Float.hashCode.
        if (Float.compare(x, point2.x) != 0) return false;
        return Float.compare(y, point2.y) == 0;
    }

    @Override
    public int hashCode() {
        int result = Float.hashCode(x);
        result = 31 * result + Float.hashCode(y);
        return result;
    }

    @Override
    public String toString() {
        return "Point(x=" + x + ", y=" + y + ")";
    }
}
