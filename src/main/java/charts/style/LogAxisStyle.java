/*
 * AxisStyle whose constructor overrides ratio to 0 and offset to 270.
 */
package charts.style;

public final class LogAxisStyle extends AxisStyle {
    public LogAxisStyle() {
        this.ratio = 0.0f;
        this.offset = 270.0f;
    }
}
