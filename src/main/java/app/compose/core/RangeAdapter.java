/*
 * Converts values of type T to and from float fractions, with a minimum and a maximum value.
 */
package app.compose.core;

public interface RangeAdapter<T> {
    T fromFraction(float f);

    float getMaxValue();

    float getMinValue();

    boolean isAtEnd(T t);

    Object select(boolean z, float f);

    float toFraction(T t);
}
