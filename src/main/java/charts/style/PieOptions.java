package charts.style;

import android.graphics.Color;
import android.text.Layout;

/**
 * Options of the pie and donut plot: start angle and direction, the hole, the rings, the centre
 * text, where labels and values go, and the per-slice angles computed while laying out.
 */
public class PieOptions extends BaseOptions {

    public float startAngle = 270f;
    public boolean clockwise = true;
    public boolean highlighted;

    public boolean holeEnabled;
    /** hole radius as a fraction of the pie radius */
    public float holeRatio = 0.5f;
    public float innerRadius;
    public float innerRadiusMax;

    public boolean showInnerRing;
    public boolean showOuterRing;
    public float ringRatio = 1.1f;
    public int ringColor = Color.LTGRAY;
    public boolean showMarker;
    public int markerColor = Color.BLACK;

    public boolean showCenterText;
    public String centerText = "";
    public int centerTextColor = Color.BLACK;
    public int centerTextSize = 12;
    public float centerTextWidthRatio = 0.8f;
    public Layout.Alignment centerLayoutAlignment = Layout.Alignment.ALIGN_CENTER;

    public LabelPosition labelPosition = LabelPosition.OUTSIDE_SLICE;
    public LabelPosition valuePosition = LabelPosition.INSIDE_SLICE;
    public boolean stackLabels;

    /** start offset and sweep of each slice, degrees */
    public float[] angleOffsets = new float[0];
    public float[] sweepAngles = new float[0];

    public enum LabelPosition {
        INSIDE_SLICE, OUTSIDE_SLICE
    }
}
