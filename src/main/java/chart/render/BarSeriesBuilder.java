/*
 * Turns the chart's precomputed bar positions into rectangle shapes with optional value labels.
 * buildBarSeries reads each visible, styled data set of the requested chart type and converts each
 * entry's axis position and stacked value range into pixel edges. It collects the rectangles as
 * the group's children and the labels as its overlay children. Labels come from buildLabel, which
 * puts the text inside the bar when it fits and otherwise hands off to buildFallbackLabel to place
 * it just beyond the bar's end. For plain bar charts, each rectangle also passes through
 * applyRangeLimits and addValueMarker, which read extra values stored on the entry. The label
 * methods share one static Paint, Rect and point, so the text size set for a data set applies to
 * every label measured after it.
 */
package chart.render;

import android.graphics.Paint;
import android.graphics.Rect;
import android.util.Log;

import com.zoho.charts.plot.charts.ChartView;
import com.zoho.charts.plot.utils.ChartUtils;
import com.zoho.charts.plot.utils.LabelCache;
import com.zoho.charts.plot.utils.PointF2;
import com.zoho.charts.plot.utils.PooledPoint;
import com.zoho.charts.plot.utils.Transformer;
import com.zoho.charts.plot.utils.ViewPortHandler;

import chart.data.DataSet;
import chart.data.Entry;
import app.chart.drawer.ShapeDrawer;
import app.format.NumberFormatter;
import app.chart.data.GeoLayerState;
import chart.item.StyleInfo;
import app.chart.shape.AnimatedItem;
import app.chart.shape.ElementGroup;
import app.chart.shape.Shape;
import app.chart.shape.SizedRectShape;
import app.chart.shape.TextShape;
import charts.style.PlotOptions;
import util.ListUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

// Builds the bar shapes and their value labels for bar type charts
public class BarSeriesBuilder extends LabelRenderer {

    /**
     * Both label methods measure text with this paint. buildBarSeries sets its text size to each
     * data set's size before that set's labels are measured.
     */
    public static final Paint textPaint = new Paint();
    public static final Rect textBounds4 = new Rect();
    /**
     * Receives the rotated label size in buildLabel. Its pointX and pointY are overwritten on
     * every call.
     */
    public static final PooledPoint origin = PooledPoint.obtain(0,0);

    /**
     * Places a value label inside the bar, at the end the value grows toward. It returns
     * buildFallbackLabel's outside placement instead when forceFallback is set, or when the label
     * plus padding is longer than the bar along its value axis. A value of exactly zero takes the
     * else branches, so its label sits at the bar's other edge.
     */
    public static TextShape buildLabel(DataSet dataSet, boolean reversed, boolean isHorizontal, SizedRectShape sizedRectShape, String label, boolean forceFallback, float labelPadding, ViewPortHandler viewPortHandler, PlotOptions.Orientation labelOrientation) {

        if (forceFallback) {
            return buildFallbackLabel(dataSet, reversed, isHorizontal, sizedRectShape, label, labelPadding, viewPortHandler, labelOrientation);
        }
        textPaint.getTextBounds(label, 0, label.length(), textBounds4);
        float baseWidth = textBounds4.width();
        float textSize = dataSet.textSize;
        double value = ((Entry) sizedRectShape.tag).yValue;
        int rotate = 0;
        float placeWidth = baseWidth;
        // Vertical labels turn -90 degrees on upright bars and 90 degrees on horizontal ones. Only
        // upright bars then pass the text's height to placeLabel as its width.
        if (labelOrientation == PlotOptions.Orientation.VERTICAL) {
            if (!isHorizontal) {
                rotate = -90;
                placeWidth = textBounds4.height();
            } else {
                rotate = 90;
            }
        }
        textPaint.getTextBounds(label, 0, label.length(), textBounds4);
        float textWidth = textBounds4.width();
        float textHeight = textBounds4.height();
        float angle = rotate;
        // Fills origin with the label's size at the chosen angle; its pointX and pointY act as
        // width and height in the fit test below.
        ChartUtils.getSizeOfRotatedRectangleByDegrees(textWidth,textHeight, angle, origin);
        float height,width;
        height = origin.pointY;
        width = origin.pointX;
        // the label goes outside the bar when it does not fit inside
        if (isHorizontal) {
            float sizedRectShapeWidthAbs = Math.abs(sizedRectShape.width);
            // Example: a bar 30 px wide with a 28 px label and 4 px padding fails because 30 < 32,
            // so the label moves outside.
            if (sizedRectShapeWidthAbs < width + labelPadding) {
                return buildFallbackLabel(dataSet, reversed, isHorizontal, sizedRectShape, label, labelPadding,viewPortHandler, labelOrientation);
            }
        } else {
            if (Math.abs(sizedRectShape.height) < (height + labelPadding)) {
                return buildFallbackLabel(dataSet, reversed, isHorizontal, sizedRectShape, label, labelPadding,viewPortHandler, labelOrientation);
            }
        }

        float x;
        float y;
        PointF2 labelAlign;
        if (!isHorizontal) {
            x = sizedRectShape.getCenterX();
            // The label hugs the bar's top edge, aligned by its own top, when the value grows
            // upward on screen; otherwise it hugs the bottom edge, aligned by its own bottom.
            // Example: top 100, height 80 and padding 4 give y 104 or y 176.
            if ((!reversed && value > 0) || (reversed && value < 0)) {
                y = sizedRectShape.top + labelPadding;
                labelAlign = PointF2.getInstance(.5f, 0);
            } else {
                y = sizedRectShape.top + sizedRectShape.height - labelPadding;
                labelAlign = PointF2.getInstance(.5f, 1);
            }
        } else {
            y = sizedRectShape.getCenterY();
            // Values in the growing direction anchor the label's left side just inside the bar's
            // left edge. Other values anchor its right side just inside the right edge.
            if ((!reversed && value > 0) || (reversed && value < 0)) {
                x = sizedRectShape.left + labelPadding;
                labelAlign = PointF2.getInstance(0f, 0.5f);

            } else {
                x = sizedRectShape.left + sizedRectShape.width - labelPadding;
                labelAlign = PointF2.getInstance(1f, 0.5f);
            }
        }
        // placeLabel works from the unrotated anchor; the rotation is then set from the same angle
        // used for the fit test.
        TextShape textShape = placeLabel(label,x,y,labelAlign,rotate, placeWidth, textPaint, viewPortHandler, isHorizontal);
        textShape.rotation = angle;
        textShape.textSize = textSize;
        textShape.typeface = dataSet.typeface;
        textShape.setFillColor(dataSet.getTextColor());

        return textShape;
    }


    /**
     * Places the label just beyond the bar's end rather than inside it. It uses the same rotation
     * rules as buildLabel but has no fit test, so it serves whenever the label cannot or must not
     * go inside.
     */
    public static TextShape buildFallbackLabel(DataSet dataSet, boolean reversed, boolean isHorizontal, SizedRectShape sizedRectShape, String label, float labelPadding, ViewPortHandler viewPortHandler, PlotOptions.Orientation labelOrientation) {


        float textSize = dataSet.textSize;
        double value = ((Entry) sizedRectShape.tag).yValue;
        textPaint.getTextBounds(label, 0, label.length(), textBounds4);

        float x;
        float y;
        PointF2 labelAlign;

        int rotate = 0;
        float placeWidth = textBounds4.width();
        if (labelOrientation == PlotOptions.Orientation.VERTICAL) {
            if (!isHorizontal) {
                rotate = -90;
                placeWidth = textBounds4.height();
            } else {
                rotate = 90;
            }
        }
        if (!isHorizontal) {
            x = sizedRectShape.getCenterX();
            //if positive values should be above axis (not reversed) and value is positive OR
            //if positive values should be below axis (reversed) and value is negative
            if ((!reversed && value > 0) || (reversed && value < 0)) {
                // Above the top edge, aligned by the label's bottom: top 100 with padding 4 gives
                // y 96. In the else branch the label goes below the bottom edge: top 100 and
                // height 80 give y 184.
                y = sizedRectShape.top - labelPadding;
                labelAlign = PointF2.getInstance(.5f, 1);
            } else {
                y = sizedRectShape.top + sizedRectShape.height + labelPadding;
                labelAlign = PointF2.getInstance(.5f, 0);
            }
        } else {
            y = sizedRectShape.getCenterY();
            if ((!reversed && value > 0) || (reversed && value < 0)) {
                // Horizontal bars mirror this: the label's right side sits left of the left edge,
                // or its left side sits right of the right edge.
                x = sizedRectShape.left - labelPadding;
                labelAlign = PointF2.getInstance(1f, 0.5f);
            } else {
                x = sizedRectShape.left + sizedRectShape.width + labelPadding;
                labelAlign = PointF2.getInstance(0f, 0.5f);
            }
        }
        TextShape textShape = placeLabel(label,x,y,labelAlign, rotate, placeWidth, textPaint, viewPortHandler, isHorizontal);
        textShape.rotation = rotate;
        textShape.textSize = textSize;
        textShape.typeface = dataSet.typeface;
        textShape.setFillColor(dataSet.getTextColor());
        return textShape;
    }


    /**
     * Builds one group holding bar rectangles as children and their labels as overlay children,
     * for every visible, styled data set of chartType. Each bar's axis position and value range
     * come from the chart's final y data values rather than from the entries directly.
     */
    public static ElementGroup buildBarSeries(ChartView chartView, ChartView.ChartType chartType) {
        PlotOptions options = (PlotOptions) chartView.getPlotOptions().get(chartType);
        // Throws before the try block when the chart has no options for this type, so that failure
        // is not caught by the logger below.
        Objects.requireNonNull(options);
        List<DataSet> series = chartView.getData().getDataSetsByType(chartType);
        ElementGroup group = new ElementGroup();

        ArrayList<Shape> children = new ArrayList<>();
        // the first visible data set triggers one pass over all data sets of this chart type
        for (DataSet dataSet : series)
        {
            if (dataSet.hidden) continue;
            try {
                GeoLayerState geoLayerState = chartView.geoLayerState;
                // Marimekko bars take their widths from the layer state, so without it the group
                // is returned before any children are assigned.
                if (chartType == ChartView.ChartType.MARIMEKKO && geoLayerState == null)
                {
                    return group;
                }

                Transformer transformer = chartView.getPlotTransformerX();
                final double baseLine = chartView.getBaseLine();
                // Half the configured bar width in axis units, added on each side of the axis
                // position for every type except marimekko.
                final float barWidthHalf = options.barWidth / 2f;
                // Half the transformer's spacing, trimmed from each side of a marimekko bar.
                final double spaceOffset = transformer.getSpacing() / 2.0;
                // Minimum gap in pixels between stacked segments at one axis point.
                final float pixelsOffsetForZeroValInTag = options.minBarLength;
                final boolean isInverted = chartView.inverted;
                final PlotOptions.Orientation labelOrientation = options.labelOrientation;
                // Keyed by the data set's index among all data sets (under y axis 0), then by entry
                // index. Each array holds [axis position, top of the bar's value].
                final Map<Integer, Map<Integer, double[]>> barValFinalDataValues = (Map) chartView.getFinalYDataValues().get(0);
                final Map<Double, Double> yVals = new HashMap<>();
                final Map<Double, Double> finalTopBarData = new HashMap<>();
                final Map<Double, Integer> finalTopFlag = new HashMap<>();
                final Map<Double, Integer> finalBottomFlag = new HashMap<>();

                final boolean useFormatter = chartView.useNumberFormatter;
                final ViewPortHandler viewPortHandler = chartView.getViewPortHandler();
                // Four density-independent pixels, used as the gap between a label and the bar
                // edge.
                final float space = ChartUtils.convertDpToPixel(4f);
                final float labelAdjustment = 0;
                ArrayList<Shape> labels = new ArrayList<>();
                Map<Double, Boolean> isAdjusted = new HashMap<>();

                // Axis position of the previous bar, so the sign flags can tell when a new axis
                // point starts.
                double previousX = Double.NaN;

                // Walks all data sets, not just this type's, because the final data map is keyed
                // by that overall index.
                for (int i = 0; i < chartView.getData().getDataSetCount(); i++)
                {
                    DataSet set = chartView.getData().getDataSetByIndex(i);
                    if (set.chartType != chartType) continue;
                    if (set.hidden) continue;

                    boolean showLabels = set.drawLabels;
                    // Inversion of y axis 0 decides which end of a bar counts as its growing end
                    // when labels are placed.
                    boolean reversed = chartView.getYAxis(0).inverted;

                    // Runs before the styled check, so the paint carries the size of the latest
                    // visible set of this type even when that set is skipped.
                    textPaint.setTextSize(set.textSize);
                    if (!set.styled) continue;

                    ShapeDrawer renderer = null;
                    if (set.dataItem != null) {
                        StyleInfo styleInfo = (StyleInfo) set.dataItem;
                        renderer = styleInfo.renderer;
                    }
                    Transformer yTransformer = chartView.getPlotTransformerY();

                    Map<Integer, double[]> barData = barValFinalDataValues.get(i);

                    if (barData == null) continue;

                    NumberFormatter valueFormatter = set.getValueFormatter();
                    // A set without its own formatter uses the chart's default one
                    if (valueFormatter == null) {
                        valueFormatter = chartView.getDefaultValueFormatter();
                    }
                    Map<Entry, String> barLabelList;

                    // Labels preformatted per entry. The empty fallback map means no label is
                    // found when the number formatter is in use.
                    barLabelList = LabelCache.cache.get(set);

                    if(barLabelList == null)
                    {
                        barLabelList = new HashMap<>(0);
                    }
                    // Track whether a positive or negative segment was already built at the
                    // current axis point within this set; they drive the gap between stacked
                    // segments.
                    boolean isPositiveValPresentForAxisPt = false;
                    boolean isNegativeValPresentForAxisPt = false;

                    for (int index : barData.keySet())
                    {
                        double[] valArr = barData.get(index);
                        if(index < 0) continue;
                        Entry data = set.getEntryForIndex(index);

                        if(data == null || Double.isNaN(valArr[0]) || Double.isNaN(valArr[1])) continue;

                        SizedRectShape sizedRectShape = new SizedRectShape();
                        //position of bar on axis
                        double x = valArr[0];
                        // height
                        double y = valArr[1];
                        // Reset when the axis position changes, so each new point starts with no
                        // segments.
                        if(Double.isNaN(x) || x != previousX) {
                            previousX = x;
                            isPositiveValPresentForAxisPt = false;
                            isNegativeValPresentForAxisPt = false;
                        }

                        double xStart;
                        double xEnd;
                        if (chartType != ChartView.ChartType.MARIMEKKO) {
                            xEnd = x + barWidthHalf;
                            xStart = x - barWidthHalf;
                        } else {
                            // marimekko bars take their start and width from the layer state
                            Double[] xParams = (Double[]) geoLayerState.layers.get(data.label);
                            xStart = xParams[0] + spaceOffset;
                            xEnd = xParams[1] - spaceOffset * 2 + xStart;
                            x = Math.abs(xStart + xEnd) / 2;
                        }

                        double dataValue = data.yValue;
                        // A missing value counts as zero for the stack offset and the formatted
                        // label.
                        if (Double.isNaN(dataValue))
                        {
                            dataValue = 0d;
                        }
                        yVals.put(x,y);
                        // Base of the stacked segment. Example: top 30 and value 10 give base 20,
                        // so the bar spans 20 to 30; top -30 and value -10 give base -20. When the
                        // top and the value have opposite signs, the base clamps to 0.
                        double offset = (dataValue < 0) ? Math.min(y - dataValue, 0) : Math.max(y - dataValue, 0);

                        // y2 is never below y1, so position2 is the pixel for the higher value and
                        // position3 for the lower one.
                        double y2 = y > 0 ? y : offset;
                        double y1 = y > 0 ? offset : y;

                        float position1 = transformer.transform(xStart);
                        float position2 = yTransformer.transform(y2);
                        float position3 = yTransformer.transform(y1);

                        float position4 = transformer.transform(xEnd);

                        // With a positive segment already at this point, the lower-value edge
                        // (position3) moves toward position2 by minBarLength pixels, or by 1 px if
                        // the bar is shorter than that. Example: edges 100 and 150 with
                        // minBarLength 2 become 100 and 148.
                        if(y>=0)
                        {
                            // a positive bar is already placed at this axis point
                            if (isPositiveValPresentForAxisPt)
                            {
                                float zeroValOffset = 1;
                                if(!(Math.abs(position2-position3) < pixelsOffsetForZeroValInTag))
                                {
                                    zeroValOffset = pixelsOffsetForZeroValInTag;
                                }
                                if (position2 < position3)
                                {
                                    position3 = position3 - zeroValOffset;
                                }
                                else
                                {
                                    position3 = position3 + zeroValOffset;
                                }
                            }
                        }
                        // a negative bar is already placed at this axis point
                        else if(y < 0)
                        {
                            // For negative segments the higher-value edge (position2) moves toward
                            // position3 instead, by the same amount.
                            if (isNegativeValPresentForAxisPt)
                            {
                                float zeroValOffset = 1;
                                if(!(Math.abs(position2-position3) < pixelsOffsetForZeroValInTag))
                                {
                                    zeroValOffset = pixelsOffsetForZeroValInTag;
                                }
                                if (position2 < position3)
                                {
                                    position2 = position2 + zeroValOffset;
                                }
                                else
                                {
                                    position2 = position2 - zeroValOffset;
                                }
                            }
                        }

                        if(offset != 0 && (!isPositiveValPresentForAxisPt || !isNegativeValPresentForAxisPt))
                        {
                            if ((isInverted && reversed) || (!isInverted && reversed))
                            {
                                if (y >= 0 && !isPositiveValPresentForAxisPt)
                                {
                                    position3 = position3 + labelAdjustment;
                                }
                                else if (y < 0 && !isNegativeValPresentForAxisPt)
                                {
                                    position2 = position2 - labelAdjustment;
                                }
                            }
                            else if (!reversed)
                            {
                                if (y >= 0 && !isPositiveValPresentForAxisPt)
                                {
                                    position3 = position3 - labelAdjustment;
                                }
                                else if (y < 0 && !isNegativeValPresentForAxisPt)
                                {
                                    position2 = position2 + labelAdjustment;
                                }
                            }
                        }

                        // Arithmetic swap so that position1 is the smaller pixel on the category
                        // axis and width is not negative.
                        if(position1 > position4)
                        {
                            position1 = position1 + position4;
                            position4 = position1 - position4;
                            position1 = position1 - position4;
                        }

                        // The same swap makes position2 the smaller value-axis pixel, so height is
                        // not negative.
                        if(position3 < position2)
                        {
                            position2 = position3 + position2;
                            position3 = position2 - position3;
                            position2 = position2 - position3;
                        }

                        float width = position4 - position1;
                        float height = position3 - position2;
                        float left = (width < 0 ? position1 + width : position1 );
                        float right = (width < 0 ? position1 : (position1 + width));
                        // Bars whose category-axis edges fail the viewport checks are skipped
                        // entirely. Inverted charts test the top and bottom bounds because their
                        // category axis runs vertically.
                        if(isInverted)
                        {
                            if(!viewPortHandler.isInBoundsBottom(right)) continue;
                            if(!viewPortHandler.isInBoundsTop(left)) continue;
                        }
                        else {
                            if (!viewPortHandler.isInBoundsX(right)) continue;
                            if (!viewPortHandler.isInBoundsX(left)) continue;
                        }

                        // On inverted charts the value-axis pixels become the rectangle's
                        // horizontal extent and the category-axis pixels its vertical extent.
                        if(isInverted)
                        {
                            sizedRectShape.left= position2;
                            sizedRectShape.top= position1;
                            sizedRectShape.width = height;
                            sizedRectShape.height = width ;
                        }
                        else
                        {
                            sizedRectShape.left= position1;
                            sizedRectShape.top= position2;
                            sizedRectShape.width = width;
                            sizedRectShape.height = height;
                        }


                        // The id records the chart type; the tag carries the entry that the label
                        // and marker methods read back.
                        sizedRectShape.id = chartType.toString();
                        sizedRectShape.tag = data;
                        sizedRectShape.tag = set.getEntryForIndex(index);
                        sizedRectShape.setFillColor(chartView.getEntryColor(set, data));
                        String bottomLabel;

                        // With the number formatter, the text comes from the label cache and may
                        // be null, which leaves the bar without a label.
                        if(useFormatter)
                            bottomLabel = barLabelList.get(data);
                        else
                            bottomLabel = valueFormatter.formatDouble(dataValue);

                        if(showLabels)
                        {
                            if (bottomLabel != null)
                            {
                                // Inverted charts are passed as horizontal bars. When
                                // labelFittingRequired is set, every label goes outside the bar.
                                TextShape labelShape = buildLabel(set, reversed,isInverted, sizedRectShape, bottomLabel, options.labelFittingRequired, space, viewPortHandler, labelOrientation );
                                labels.add(labelShape);

                            }
                        }
                        // Range limits and value markers are applied only to plain bar charts.
                        if (chartType == ChartView.ChartType.BAR)
                        {
                            applyRangeLimits(chartView, set, sizedRectShape);
                            addValueMarker(chartView, set, sizedRectShape);
                        }
                        children.add(sizedRectShape);
                        if (renderer != null) sizedRectShape.drawer = renderer;

                        // The sign is marked only after the first segment is built, so the gap
                        // applies from the second segment onward.
                        if (y >= 0 && !isPositiveValPresentForAxisPt)
                        {
                            isPositiveValPresentForAxisPt = true;
                        }
                        else if (y < 0 && !isNegativeValPresentForAxisPt)
                        {
                            isNegativeValPresentForAxisPt = true;
                        }
                    }
                }
                // Labels go in the overlay list, kept apart from the bar rectangles.
                group.overlayChildren = labels;
                isAdjusted.clear();
            }
            catch (Exception e)
            {
                // String.valueOf keeps a null message from reaching the log call. Shapes built
                // before the failure are still returned.
                Log.e("generating bar series", String.valueOf(e.getMessage()));
            }
            group.children = children;
            return group;
        }
        // Reached only when every data set is hidden or the list is empty, giving an empty group.
        group.children = children;
        return group;
    }

    /**
     * Reads a list of values from the entry at the bar options' range index. It returns without
     * change when the set has no style item, the index is -1, or the entry has no non-null value
     * at that index.
     */
    public static void applyRangeLimits(ChartView chartView, DataSet set, SizedRectShape sizedRectShape)
    {
        PlotOptions options = (PlotOptions) chartView.getPlotOptions().get(ChartView.ChartType.BAR);
        if (set.dataItem == null) return;
        StyleInfo styleInfo = (StyleInfo) set.dataItem;
        int index = options.rangeMinIndex;
        if (index == -1) return;
        Entry data = (Entry) sizedRectShape.tag;
        if (data.values == null || data.values.isEmpty() || data.values.size()-1 <  index) return;
        if (data.values.get(index) == null) return;
        List<Double> list = (List<Double>) data.values.get(index);
        double baseLine = chartView.getBaseLine();
        Transformer xTransformer = chartView.getPlotTransformerX();
        Transformer yTransformer = chartView.getPlotTransformerY();
        ArrayList<PointF2> pointList= new ArrayList<>();

        double firstVal = list.get(0);
        double secondVal = (Double) ListUtils.getItem(1, list);
        if ((firstVal > secondVal && firstVal < 0) || (firstVal < secondVal && firstVal > 0) || list.size() == 1)
        {
            Math.min(0.0, 0.0);
            throw new NullPointerException();
        }
        if (1 < list.size())
        {
            Objects.requireNonNull(list.get(1));
            throw new NullPointerException();
        }
        if ((secondVal > firstVal && secondVal < 0) || (secondVal < firstVal && secondVal > 0))
        {
            if (secondVal > firstVal && secondVal < 0)
            {
                Math.min(0.0, 0.0);
            }
            else
            {
                Math.max(0.0, 0.0);
            }
            throw new NullPointerException();
        }
        sizedRectShape.points = pointList;
    }

    /**
     * Adds a marker, positioned at the entry's x value and the value stored at the bar options'
     * marker index, as a child of the bar rectangle. The same guards as in applyRangeLimits make
     * it do nothing otherwise.
     */
    public static void addValueMarker(ChartView chartView, DataSet set, SizedRectShape sizedRectShape)
    {
        PlotOptions options = (PlotOptions) chartView.getPlotOptions().get(ChartView.ChartType.BAR);
        if (set.dataItem == null) return;
        StyleInfo styleInfo = (StyleInfo) set.dataItem;
        int index = options.valueMarkerIndex;
        if (index == -1) return;
        Entry data = (Entry) sizedRectShape.tag;
        if (data.values == null || data.values.isEmpty() || data.values.size()-1 <  index) return;
        if (data.values.get(index) == null) return;
        Double value = (Double) data.values.get(index);
        Transformer xTransformer = chartView.getPlotTransformerX();
        Transformer yTransformer = chartView.getPlotTransformerY();
        // Both coordinates are pixel positions from the chart's plot transformers.
        float xPx = xTransformer.transform(data.xValue);
        float yPx = yTransformer.transform(value.floatValue());
        AnimatedItem marker;
        // On inverted charts the two pixel values swap places and the marker turns 90 degrees to
        // match the horizontal bars.
        if (chartView.inverted)
        {
            marker = ElementFactory.create(styleInfo.marker, yPx, xPx, 90f);
        } else {
            marker = ElementFactory.create(styleInfo.marker, xPx, yPx, 0f);
        }

        List<Shape> list = sizedRectShape.children;
        // Creates the children list when the bar has none yet, and keeps any children already
        // there.
        if (list == null) list = new ArrayList<>();
        list.add(marker);
        sizedRectShape.children = list;
    }

}
