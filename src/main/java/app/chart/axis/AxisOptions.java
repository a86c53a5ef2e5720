/*
 * Holds every setting and computed value for one chart axis as public fields that layout and
 * drawing code read and write directly. The scale lives in axisMinimum, axisMaximum and the tick
 * values. getStart and getEnd swap the two ends when inverted is set. getLabel prefers a category
 * label and otherwise formats the tick value. The paint getters re-apply the current colour, size
 * and typeface to shared Paint objects on every call. The size getters return zero for parts that
 * are switched off, so layout can add them up without checks.
 */
package app.chart.axis;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;

import com.zoho.charts.plot.utils.ChartUtils;
import com.zoho.charts.plot.utils.Transformer;
import com.zoho.charts.plot.utils.ViewPortHandler;

import java.util.ArrayList;

import app.format.DecimalNumberFormat;
import app.format.NumberFormatter;

/**
 * One axis of a chart (x, y or the radius/angle of a polar plot): its scale, its ticks and labels,
 * its title and how they are laid out. Sizes are in pixels.
 */
public class AxisOptions {

    public boolean enabled = true;
    public Position position = Position.BOTTOM;
    public LabelPlacement labelPlacement = LabelPlacement.OUTSIDE_CHART;
    public ScaleType scaleType = ScaleType.LINEAR;
    public LimitMode limitMode = LimitMode.DEFAULT;
    public AdjustMode adjustMode = AdjustMode.AUTO;
    public LabelMode labelMode = LabelMode.DEFAULT;
    /**
     * Left null by default, unlike the other mode fields, which all start with a value.
     */
    public ValueMode valueMode;

    /** value to pixel map of this axis */
    public Transformer transformer = new Transformer();
    public ViewPortHandler viewPortHandler;

    public double axisMaximum;
    public double axisMinimum;
    /**
     * axisRange is stored on its own and is not derived from the two ends in this class.
     */
    public double axisRange;
    /** bounds set by the app when limitMode is CUSTOM */
    public double maxLimit = Double.NaN;
    /**
     * Starts as NaN, like maxLimit, until the app gives a bound.
     */
    public double minLimit = Double.NaN;
    public float lowerBound;
    public float upperBound;
    public double interval = 1.0;
    public boolean inverted;

    /** tick values, tickCount of them used */
    public double[] values = new double[0];
    public int tickCount;
    /** category labels of an ordinal axis */
    public String[] labels = new String[0];
    public ArrayList<String> stackedKeys = new ArrayList<>();
    public ArrayList<String> stackedSeries = new ArrayList<>();
    /**
     * Final, so limit lines are added and removed in place and the list is never replaced.
     */
    public final ArrayList<LimitLine> limitLines = new ArrayList<>();

    public boolean drawAxisLine = true;
    public boolean drawLabels = true;
    public boolean drawTitle = false;
    public boolean showTicks = false;
    public boolean gridLinesEnabled = false;
    public boolean firstTickVisible = true;
    public boolean lastTickVisible = true;

    public int lineColor = Color.GRAY;
    public float lineWidth = 1f;
    public float tickLength = 0f;
    public int textColor = Color.BLACK;
    public float textSize = 10f;
    public Typeface typeface;
    public String title = "";
    public NumberFormatter labelFormatter = new DecimalNumberFormat(0);

    public float rotation;
    public float rotationThreshold;
    public float offset;
    public float labelOffset;
    public float labelHeight;
    /** the widest a label may be drawn; NaN for no limit */
    public float maxLabelWidth = Float.NaN;
    public float labelHalfWidth;
    public float labelLimit = Float.NaN;
    public float wrapWidth = Float.NaN;
    public float axisLength;
    public float labelCountHint;
    public int maxLabelCount = 6;
    public LabelCountMode labelCountMode = LabelCountMode.AUTO;
    public float ordinalValue;
    public int ordinalCount;
    public float maxOrdinal;
    public float ordinalLimit;
    public float ordinalStep = 1f;

    /** polar axes: centre, target point, radii */
    public float originX;
    public float originY;
    public float targetX;
    public float targetY;
    public float outerRadius;
    public float labelRadius;

    /**
     * There are three separate spacing objects: one for the axis as a whole, one for its title and
     * one for its labels. They are final, so their values are changed in place.
     */
    public final AxisSpacing spacing = new AxisSpacing();
    public final AxisSpacing titleSpacing = new AxisSpacing();
    public final AxisSpacing labelSpacing = new AxisSpacing();

    /**
     * Reused on every call. The getters overwrite colour, size and typeface each time, but any
     * other setting a caller changes stays on the shared Paint.
     */
    private final Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint titlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public double getAxisMaximum() {
        return axisMaximum;
    }

    public double getAxisMinimum() {
        return axisMinimum;
    }

    public double getStart() {
        // With inverted set, the axis starts at axisMaximum. For example, min 0 and max 100 give a
        // start of 100 and an end of 0.
        return inverted ? axisMaximum : axisMinimum;
    }

    public double getEnd() {
        return inverted ? axisMinimum : axisMaximum;
    }

    public boolean isLabelAxis() {
        // Both the plain and the polar ordinal scales count as label axes; LINEAR does not.
        return scaleType == ScaleType.ORDINAL || scaleType == ScaleType.POLAR_ORDINAL;
    }

    public boolean hasLabels() {
        return labels != null && labels.length > 0;
    }

    /** the text of tick i: its category label, else its value formatted */
    public String getLabel(int index) {
        // A category label wins whenever one exists at the index. With labels {"Jan","Feb"}, index
        // 1 gives "Feb" even if values also has an entry there.
        if (hasLabels() && index >= 0 && index < labels.length) {
            return labels[index];
        }
        // An out-of-range index gives an empty string instead of throwing. With 2 labels and 5
        // values, index 3 formats values[3], and index 5 gives "".
        if (index < 0 || index >= values.length) {
            return "";
        }
        // Reads values directly, so the index is not limited by tickCount.
        return labelFormatter.formatDouble(values[index]);
    }

    public NumberFormatter getLabelFormatter() {
        return labelFormatter;
    }

    public Paint getLabelPaint() {
        labelPaint.setColor(textColor);
        labelPaint.setTextSize(textSize);
        labelPaint.setTypeface(typeface);
        return labelPaint;
    }

    public Paint getTitlePaint() {
        titlePaint.setColor(textColor);
        // Same colour, size and typeface as the labels; only the Paint object differs.
        titlePaint.setTextSize(textSize);
        titlePaint.setTypeface(typeface);
        return titlePaint;
    }

    public float getLabelHeight() {
        return labelHeight;
    }

    public float getLabelWidth() {
        // NaN unless a limit was set, so a sum that includes this value also becomes NaN.
        return maxLabelWidth;
    }

    public float getTitleHeight() {
        // Zero when the title is switched off, null or empty, so it takes no space.
        if (!drawTitle || title == null || title.isEmpty()) {
            return 0f;
        }
        return ChartUtils.calcTextHeight(getTitlePaint(), title);
    }

    public float getTitleWidth() {
        if (!drawTitle || title == null || title.isEmpty()) {
            return 0f;
        }
        return getTitlePaint().measureText(title);
    }

    public float getLineWidth() {
        // Zero when the axis line is off, whatever lineWidth holds.
        return drawAxisLine ? lineWidth : 0f;
    }

    public float getTickLength() {
        // tickLength counts only when showTicks is set, and its default is 0 either way.
        return showTicks ? tickLength : 0f;
    }

    /** gap between the content area and the labels */
    public float getPadding() {
        // Returns labelOffset alone; the separate offset field is not added.
        return labelOffset;
    }

    public enum Position { LEFT, RIGHT, TOP, BOTTOM, TOP_INSIDE, BOTTOM_INSIDE }

    public enum LabelPlacement { OUTSIDE_CHART, INSIDE_CHART }

    public enum ScaleType { LINEAR, ORDINAL, POLAR_ORDINAL }

    public enum LimitMode { DEFAULT, CUSTOM }

    public enum AdjustMode { AUTO, FORCED }

    /**
     * LabelMode, ValueMode and LabelCountMode each have a single constant, so a non-null field of
     * these types can hold only that value.
     */
    public enum LabelMode { DEFAULT }

    public enum ValueMode { ORDINAL }

    public enum LabelCountMode { AUTO }
}
