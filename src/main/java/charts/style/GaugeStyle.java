/*
 * ColorStyle subclass adding a maximum angle of 360 and a second color.
 */
package charts.style;

public final class GaugeStyle extends ColorStyle {
    public final int maxAngle = 360;
    public final int color2 = -1;
}
