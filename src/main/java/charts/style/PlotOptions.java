package charts.style;

/**
 * Options of the bar plot: bar width, offset and spacing within a group (fractions of one x
 * unit), the spacing limits when labels need room, the minimum bar length in pixels, and how the
 * value labels are placed.
 */
public class PlotOptions extends BaseOptions {

    public float barWidth = 0.8f;
    public float barOffset = 0f;
    public float barSpacing = 0.2f;
    public float minBarWidth = 0f;
    public float maxBarWidth = 0f;
    public float minBarLength = 0f;
    public boolean labelFittingRequired = false;
    public Orientation labelOrientation = Orientation.HORIZONTAL;
    /** index in entry values of the range start, or -1 */
    public int rangeMinIndex = -1;
    /** index in entry values of the value marker, or -1 */
    public int valueMarkerIndex = -1;

    public enum Orientation {
        HORIZONTAL, VERTICAL, HORIZONTAL_ZIGZAG
    }
}
