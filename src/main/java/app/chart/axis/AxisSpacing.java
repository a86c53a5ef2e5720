package app.chart.axis;

/**
 * Space before and after a part of an axis (towards and away from the content area), and the
 * radial spacing of polar labels; pixels.
 */
public class AxisSpacing {
    public float before;
    public float after;
    public float radiusX;
    public float radiusY;
}
