package charts.style;

import java.util.HashMap;
import java.util.Map;

import app.chart.shape.ItemList;
import chart.data.DataSet;
import chart.data.Entry;

/**
 * Options of the funnel plot: how a value sizes its segment, what the segment labels show, the
 * gaps and the neck, and the segments' corner points as the last layout built them.
 */
public class FunnelPlotOptions extends BaseOptions {
    /** per funnel data set, each visible entry's segment corners (FunnelRenderer fills it on each layout) */
    public final HashMap<DataSet, Map<Entry, ItemList>> segmentMap = new HashMap<>();
    public FunnelSizeMode sizeMode = FunnelSizeMode.Height;
    public LabelMode labelMode = LabelMode.showLabel;
    /** gap between segments, pixels */
    public float spacing;
    /** width and height of the neck the funnel narrows to, pixels; no neck while either is 0 */
    public float neckWidth;
    public float neckHeight;
    /** the most height a segment takes in Width mode, pixels; 0 leaves it uncapped */
    public float maxSegmentHeight;

    /** Whether a value sets its segment's height (a tapering funnel) or its width (stacked bars). */
    public enum FunnelSizeMode { Width, Height }

    /** What a segment's label shows: the entry's label, its value, or its share of the total. */
    public enum LabelMode { showLabel, showValue, showPercent }
}
