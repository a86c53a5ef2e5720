/*
 * Mutable axis defaults: offset 0, visible, ratio 0.7, full 360-degree sweep.
 */
package charts.style;

public class AxisStyle extends ChartOptions {
    public float offset = 0.0f;
    public boolean visible = true;
    public float ratio = 0.7f;
    public float sweepAngle = 360.0f;
}
