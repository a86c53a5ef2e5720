/*
 * Turns range, bar-range and box-plot data into drawable shapes: one filled rectangle per entry
 * spanning its two summary values, optional value labels, min/max whisker lines with caps, and for
 * box plots a mid line. buildRangeData reads the chart's per-type plot options, the precomputed y
 * summaries and the two transformers, then fills an ElementGroup with the rectangles and their
 * labels and writes the whiskers, their labels and the mid lines onto the chart's layer for that
 * type. The two label helpers share static scratch objects (paint, bounds, size point and
 * rectangle) with buildRangeData, so the paint must be configured and barRect filled before each
 * label call.
 */
package chart.render;

import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Set;

import chart.data.DataSet;
import chart.data.Entry;
import app.chart.drawer.ShapeDrawer;
import app.format.NumberFormatter;
import app.drawing.ArrowLine;
import charts.style.BarChartOptions;
import charts.style.PieStyle;
import app.chart.shape.CompositeLayer;
import app.chart.shape.ElementGroup;
import app.chart.shape.ExtendedLayer;
import app.chart.shape.FixedRectShape;
import app.chart.shape.SizedRectShape;
import app.chart.shape.TextShape;
import com.zoho.charts.plot.charts.ChartView;
import com.zoho.charts.plot.charts.ChartView.ChartType;
import com.zoho.charts.plot.utils.ChartUtils;
import com.zoho.charts.plot.utils.PointF2;
import com.zoho.charts.plot.utils.PooledPoint;
import com.zoho.charts.plot.utils.Transformer;
import com.zoho.charts.plot.utils.ViewPortHandler;

/**
 * The static fields below are reused scratch state, overwritten on every call, so a label's
 * measurements and box are only valid until the next call that touches them.
 */
public class BarChartBuilder extends LabelRenderer {
    /**
     * Holds the current data set's text size, color and typeface; both label helpers measure with
     * it and copy those three values into each TextShape.
     */
    public static final Paint textPaint = new Paint();
    public static final Rect textBounds3 = new Rect();
    public static final PooledPoint origin = PooledPoint.obtain(0f, 0f);
    /**
     * Box of the element a label is attached to; buildRangeData refills all four edges right
     * before each label call.
     */
    public static final RectF barRect = new RectF();
    /**
     * Places a label either outside the bar (addLabelOutSide) or just inside the bar's far end,
     * pulled in by gap. With shouldFitReverse set, text that does not fit in the bar along the
     * value axis falls back to the outside placement instead of overflowing.
     */
    public static TextShape createFittedLabel(boolean inverted, boolean isHorizontalMode, RectF barRect, Double yValue, String labelString, float gap, boolean addLabelOutSide, boolean shouldFitReverse, ViewPortHandler viewPortHandler) {
        int rotationAngle =0;
        TextShape label = null;
        if(addLabelOutSide){
            label = createOutsideLabel(inverted,isHorizontalMode,barRect,yValue,labelString,gap,viewPortHandler);
        }else {
            // get text width and height
            textPaint.getTextBounds(labelString, 0, labelString.length(), textBounds3);
            int width = textBounds3.width();
            int height = textBounds3.height();
            // get origin
            ChartUtils.getSizeOfRotatedRectangleByDegrees(width, height, rotationAngle, origin);
            boolean shouldFit = true;
            if(shouldFitReverse){
                if (!isHorizontalMode) {
                    // Fit test along the value axis, for example a 19 px tall bar with 12 px text
                    // and a 8 px gap gives 19 < 20, so the label goes outside; at 20 px it stays
                    // inside.
                    shouldFit = Math.abs(barRect.height()) < origin.pointY + gap ? false:true;
                } else {
                    shouldFit = Math.abs(barRect.width()) < origin.pointX + gap ? false:true;
                }
                if(!shouldFit){
                    return createOutsideLabel(inverted, isHorizontalMode, barRect, yValue, labelString, gap, viewPortHandler);
                }
            }
            // calculate byPass position
            float bx, by;
            PointF2 pointF;
            if (!isHorizontalMode) {
                // The bar grows toward the top of the screen when the value is positive on a
                // normal axis or negative on an inverted one, so the label hangs just below the
                // top edge; otherwise it sits just above the bottom edge. A value of exactly zero
                // takes the else branch here, while createOutsideLabel treats zero as growing
                // upward.
                if ((!inverted && yValue > 0) || (inverted && yValue < 0)) {
                    pointF = new PointF2(0.50f, 0.0f);
                    by = barRect.top + gap;
                    bx = barRect.centerX();
                } else {
                    pointF = new PointF2(0.50f, 1f);
                    by = barRect.bottom - gap;
                    bx = barRect.centerX();
                }
            } else {
                // Same rule on the horizontal value axis: a bar growing toward the left end gets
                // its label gap pixels inside its left edge with anchor (0, 0.5), otherwise gap
                // pixels inside its right edge with anchor (1, 0.5).
                if ((!inverted && yValue > 0) || (inverted && yValue  < 0)) {
                    pointF = new PointF2(0.0f, 0.5f);
                    bx = barRect.left + gap;
                    by = barRect.centerY();
                } else {
                    pointF = new PointF2(1f, 0.5f);
                    bx = barRect.right - gap;
                    by = barRect.centerY();
                }
            }
            label = placeLabel(labelString, bx, by, pointF, rotationAngle, textBounds3.width(), textPaint, viewPortHandler, isHorizontalMode);
            label.rotation = rotationAngle;
            label.textSize = textPaint.getTextSize();
            label.typeface = textPaint.getTypeface();
            label.setFillColor(textPaint.getColor());
        }
        return label;
    }

    /**
     * Places a label beyond the bar's growth end by gap pixels, with the anchor on the side facing
     * the bar so the text extends away from it. Rotation is always zero here and no fit check is
     * made.
     */
    public static TextShape createOutsideLabel(boolean inverted, boolean isHorizontalMode, RectF barRect, Double yValue, String labelString, float gap, ViewPortHandler viewPortHandler) {
        // get text width and height
        textPaint.getTextBounds(labelString, 0, labelString.length(), textBounds3);
        // calculate byPass position
        float bx, by;
        PointF2 pointF;
        if (!isHorizontalMode) {
            // Non-negative values on a normal axis, or non-positive ones on an inverted axis, put
            // the label above the top edge anchored at its bottom center; the rest go below the
            // bottom edge anchored at their top center.
            if ((!inverted && yValue.doubleValue() >= 0) || (inverted && yValue.doubleValue() <= 0)) {
                by = barRect.top - gap;
                pointF = new PointF2(0.50f, 1f);
                bx = barRect.centerX();
            } else {
                by = barRect.bottom + gap;
                pointF = new PointF2(0.50f, 0.0f);
                bx = barRect.centerX();
            }
        } else {
            // In horizontal mode the same condition picks the left side, with bx gap pixels left
            // of barRect.left, and the other case goes gap pixels right of barRect.right.
            if ((!inverted && yValue.doubleValue() >= 0) || (inverted && yValue.doubleValue() <= 0)) {
                by = barRect.centerY();
                pointF = new PointF2(1f, 0.5f);
                bx = barRect.left-gap ;
            } else {
                by = barRect.centerY();
                pointF = new PointF2(0.0f, 0.5f);
                bx = barRect.right + gap;
            }
        }
        TextShape label = placeLabel(labelString, bx, by, pointF, 0, textBounds3.width(), textPaint, viewPortHandler, isHorizontalMode);
        label.rotation = 0;
        label.textSize = textPaint.getTextSize();
        label.typeface = textPaint.getTypeface();
        label.setFillColor(textPaint.getColor());
        return label;
    }
    /**
     * Builds shapes for the given chart type and returns the rectangles with their labels;
     * whiskers and extra labels go onto the chart's CompositeLayer for that type as a side effect.
     * The return sits inside the first pass of the outer loop, so the outer loop only serves to
     * find one non-hidden data set of this type, while the inner loop covers every data set of the
     * type by index.
     */
    public static ElementGroup buildRangeData(ChartView chart, ChartType chartType){
        CompositeLayer parentLayer = (CompositeLayer)chart.getPlotObjects().get(chartType);
        BarChartOptions barRangeChartOptions =(BarChartOptions) chart.getPlotOptions().get(chartType);
        PieStyle pieStyle = null;
        // For box plots the options object is cast to PieStyle as well, so it must be of that type
        // for BOXPLOT; pieStyle stays null for all other types and disables the mid-line step.
        if(chartType == ChartType.BOXPLOT) {
            pieStyle = (PieStyle) barRangeChartOptions;
        }
        ArrayList<DataSet> dataSets = chart.getData().getDataSetsByType(chartType);
        ElementGroup barGroup = new ElementGroup();
        ArrayList barShapes = new ArrayList<>();
        ArrayList boxPlotFilledRect = new ArrayList<>();
        ArrayList barExtensions = new ArrayList<>();
        ArrayList labelShapes = new ArrayList<>();
        ArrayList barExtensionExtraShapes = new ArrayList<>();

        for(DataSet dataSet: dataSets){
            if(dataSet.hidden){
                continue;
            }
            Transformer transformer = chart.getPlotTransformerX();
            chart.getBaseLine();
            // Half the bar width in x data units; the bar spans the category value plus and minus
            // this before transformation.
            float fromX = barRangeChartOptions.barWidth / 2f;
            boolean isHorizontalMode = chart.rotated;
            HashMap barYDataValues = chart.getFinalYDataValues();
            ViewPortHandler viewPortHandler = chart.getViewPortHandler();
            float gap = ChartUtils.convertDpToPixel(4);
            int dataSetIndex;
            boolean rangeEnabled = barRangeChartOptions.rangeEnabled;
            int maxValueIndex = -1, minValueIndex = -1;
            // A whisker is drawn only when ranges are enabled and its entry index is non-negative.
            boolean shouldPlotMax = rangeEnabled && barRangeChartOptions.maxIndex >= 0;
            boolean shouldPlotMinI = rangeEnabled && barRangeChartOptions.minIndex >=0;
            // In OVERLAY grouping both whiskers are needed, so if either index is missing both are
            // switched off.
            if(barRangeChartOptions.grouping == BarChartOptions.GroupingMode.OVERLAY && (!shouldPlotMax || !shouldPlotMinI)){
                shouldPlotMax = false;
                shouldPlotMinI = false;
            }
            if(shouldPlotMax){
                maxValueIndex = barRangeChartOptions.maxIndex;
            }
            if(shouldPlotMinI){
                minValueIndex = barRangeChartOptions.minIndex;
            }
            boolean labelInside = barRangeChartOptions.labelInside;
            float horXMin = transformer.transformDistance(1);
            // Pixel width of one category slot, bar plus margin; for example barWidth 0.6,
            // barMargin 0.4 and 50 px per x unit give 50 px.
            float tickGap = (barRangeChartOptions.barWidth + barRangeChartOptions.barMargin) * horXMin ;
            // Half the cap length in pixels: capWidth 0.4 with a 50 px slot gives 10 px, so each
            // cap spans 20 px centered on the bar.
            float capSpaceWidth = barRangeChartOptions.capWidth / 2f * tickGap;
            // True only in OVERLAY grouping with both whiskers active, given the rule above; then
            // both whisker tips meet at the mid value instead of the bar's ends.
            boolean isOverLayRange = (shouldPlotMax || shouldPlotMinI) && barRangeChartOptions.grouping == BarChartOptions.GroupingMode.OVERLAY;
            for (dataSetIndex = 0; dataSetIndex < chart.getData().getDataSetCount(); dataSetIndex++) {
                DataSet set = chart.getData().getDataSetByIndex(dataSetIndex);
                if(set.chartType != chartType || !set.visible || set.hidden){
                    continue;
                }
                boolean drawValues;
                drawValues = set.drawValues;
                boolean inverted = chart.getYAxis(0).inverted;
                // initialize the paints for values to be drawn on the bars
                textPaint.setTextSize(set.textSize);
                textPaint.setColor(set.getColor());
                textPaint.setTypeface(set.typeface);
                if (!set.visible) {
                    continue;
                }
                Transformer transInstance = chart.getPlotTransformerY();
                // The summaries are nested by y axis 0, then data set index, then x index; each
                // array holds the x value at 0 and the two y extremes at 1 and 2.
                LinkedHashMap<Integer, double[]> indexedSummary = (LinkedHashMap<Integer, double[]>) ((HashMap) barYDataValues.get(0)).get(dataSetIndex);
                if(indexedSummary == null) continue;
                NumberFormatter numberFormatter = set.getValueFormatter();
                ShapeDrawer renderer = null;
                if (set.areaStyle != null) {
                    renderer = set.areaStyle.renderer;
                }
                Set<Integer> keys = indexedSummary.keySet();
                for(int xIndex : keys) {
                    double[] summary = indexedSummary.get(xIndex);
                    // Negative x indexes and entries with no x value produce no shapes at all.
                    if(xIndex < 0) continue;
                    Entry e = set.getEntryForIndex(xIndex);
                    double valueTarget = summary[0];
                    if (e == null || Double.isNaN(valueTarget))
                        continue;

                    double yPtVal = summary[1];
                    double yNtVal = summary[2];
                    float left = transformer.transform(valueTarget - fromX);
                    float right = transformer.transform(valueTarget + fromX);
                    // Keeps left below right when the x transform reverses direction. The one-line
                    // swap works because Java evaluates left to right: with left 30 and right 10,
                    // left becomes 10 and right becomes 30 + 10 - 10, which is 30.
                    if (left > right) {
                        float temp = left;
                        left = right;
                        right = temp + right - (temp = left);
                    }
                    float xLen =  right - left;
                    SizedRectShape rectangle = new SizedRectShape();
                    float ypPtY = 0;
                    float ypNtY = 0;
                    float yCen = 0;
                    if (!Double.isNaN(yPtVal) && !Double.isNaN(yNtVal)) {
                        ypPtY = transInstance.transform(yPtVal);
                        ypNtY = transInstance.transform(yNtVal);
                        // Orders the two y pixels so ypMinBottom is the smaller screen coordinate
                        // (the rectangle's top or left) and ypDiff its extent along the value
                        // axis.
                        float ypMinBottom = ypPtY;
                        float ypDiffD = ypNtY;
                        if (ypDiffD < ypMinBottom) {
                            ypMinBottom = ypDiffD;
                            ypDiffD = ypPtY;
                        }

                        float ypDiff = ypDiffD - ypMinBottom;
                        float l = (xLen < 0) ? left + xLen : left;
                        float r = (xLen < 0) ? left:left+xLen;
                        // l and r lie on the category axis, which runs vertically in horizontal mode.
                        boolean isWithinViewPort = isHorizontalMode?
                                viewPortHandler.isInBoundsBottom(r) && viewPortHandler.isInBoundsTop(l)
                                : viewPortHandler.isInBoundsRight(r) && viewPortHandler.isInBoundsLeft(l);
                        // Entries outside the view port are skipped whole, so their whiskers, mid
                        // line and labels are not built either.
                        if (!isWithinViewPort) {
                            continue;
                        }
                        // In horizontal mode the axes swap: category pixels go to top and height,
                        // value pixels to left and width.
                        if (isHorizontalMode) {
                            rectangle.top = left;
                            rectangle.left = ypMinBottom;
                            rectangle.height = xLen;
                            rectangle.width = ypDiff;
                        } else {
                            rectangle.top = ypMinBottom;
                            rectangle.left = left;
                            rectangle.height = ypDiff;
                            rectangle.width = xLen;
                        }
                        rectangle.id = "bar";
                        rectangle.tag = e;
                        int color = chart.getEntryColor(set, e);
                        rectangle.setFillColor(color);
                        if (drawValues) {
                            // The two labels are the larger and the smaller of the entry's values.
                            // They receive opposite placement modes: labelInside for one and its
                            // negation for the other. shouldFitReverse is true for both, so an
                            // inside label falls back outside when the bar is too short.
                            double maxYValue = Math.max(yPtVal, yNtVal);
                            String maxVal = numberFormatter.formatDouble(maxYValue);
                            if (maxVal != null) {
                                barRect.left = rectangle.left;
                                barRect.top = rectangle.top;
                                barRect.right = rectangle.left + rectangle.width;
                                barRect.bottom = rectangle.top + rectangle.height;
                                TextShape label = createFittedLabel(inverted, isHorizontalMode, barRect, maxYValue, maxVal, gap, labelInside, true, viewPortHandler);
                                labelShapes.add(label);
                            }
                            double minYValue = Math.min(yPtVal,yNtVal);
                            String minVal = numberFormatter.formatDouble(minYValue);
                            if(minVal != null) {
                                // edges are swapped so the label is placed at the opposite end of the bar
                                barRect.right = rectangle.left;
                                barRect.bottom = rectangle.top;
                                barRect.left = rectangle.left + rectangle.width;
                                barRect.top = rectangle.top + rectangle.height;
                                TextShape label = createFittedLabel(inverted, isHorizontalMode, barRect, minYValue, minVal, gap, !labelInside, true, viewPortHandler);
                                labelShapes.add(label);
                            }
                        }
                    } else {
                        // With either summary value missing, NaN counts as zero for the whisker
                        // tips; no geometry or color is assigned to rectangle on this path, but it
                        // is still added to barShapes at the end.
                        yPtVal = Double.isNaN(yPtVal) ? 0 : yPtVal;
                        ypPtY = transInstance.transform(yPtVal);
                        yNtVal = Double.isNaN(yNtVal) ? 0 : yNtVal;
                        ypNtY = transInstance.transform(yNtVal);
                    }

                    if (pieStyle != null) {
                        float xMin = left;
                        float xMax = right;
                        // The mid line needs showMidLine and a valid defaultIndex. Overlay ranges
                        // also read that entry value, because their whisker tips meet at it.
                        boolean indexExists = pieStyle.showMidLine && pieStyle.defaultIndex >= 0;
                        double midValue = 0;
                        if (indexExists || isOverLayRange) {
                            // Entry values are parsed through their string form, so each value at
                            // that index must print as a number Double.parseDouble accepts.
                            String valString = e.values.get(pieStyle.defaultIndex).toString();
                            midValue = Double.parseDouble(valString);
                            yCen = transInstance.transform(midValue);
                        }

                        if(indexExists) {
                            FixedRectShape fixedRectShape = new FixedRectShape();
                            // The mid line is a zero-thickness rectangle at yCen across the bar's
                            // width; in rotated mode it runs vertically across the bar's height.
                            if (chart.rotated) {
                                fixedRectShape.top = xMin;
                                fixedRectShape.bottom = xMax;
                                fixedRectShape.left = yCen;
                                fixedRectShape.right = yCen;
                            } else {
                                fixedRectShape.left = xMin;
                                fixedRectShape.right = xMax;
                                fixedRectShape.top = yCen;
                                fixedRectShape.bottom = yCen;
                            }
                            fixedRectShape.strokeWidth = pieStyle.borderWidth;
                            int color = pieStyle.borderColor;
                            fixedRectShape.setFillColor(color);
                            fixedRectShape.tag = e;
                            boxPlotFilledRect.add(fixedRectShape);
                            String labelString = numberFormatter.formatDouble(midValue);
                            if (pieStyle.showValues && labelString != null) {
                                barRect.left = fixedRectShape.left;
                                barRect.top = fixedRectShape.top;
                                barRect.right = fixedRectShape.right;
                                barRect.bottom = fixedRectShape.bottom;
                                // The mid value label always goes outside the zero-height line
                                // box, above it or to its left for non-negative values on a normal
                                // axis.
                                TextShape label = createOutsideLabel(inverted, chart.rotated, barRect, midValue, labelString, gap, viewPortHandler);
                                barExtensionExtraShapes.add(label);
                            }
                        }
                    }
                    float barCenX;
                    barCenX = (left+right)/2f ;
                    double maxValue = 0, minValue = 0;
                    float maxVal = 0,minVal =0;
                    if(shouldPlotMinI){
                        String valString = e.values.get(minValueIndex).toString();
                        minValue = Double.parseDouble(valString);
                    }
                    if(shouldPlotMax){
                        String valString = e.values.get(maxValueIndex).toString();
                        maxValue = Double.parseDouble(valString);
                    }
                    // For bar ranges the center is recomputed as the midpoint of the whisker
                    // values, for example min 10 and max 30 give the pixel for 20; if a whisker is
                    // off its value stays 0 here.
                    if(chartType == ChartType.BAR_RANGE) {
                        yCen = transInstance.transform((minValue + maxValue) / 2.0);
                    }

                    // Whisker tips run from the cap to the bar's end, or to the shared center in
                    // overlay mode.
                    if(isOverLayRange) {
                        maxVal = yCen;
                        minVal = yCen;
                    }else{
                        maxVal = ypPtY;
                        minVal = ypNtY;
                    }
                    boolean showLabels = barRangeChartOptions.showLabels;
                    int lineWidth = barRangeChartOptions.strokeWidth;
                    int lineColor = barRangeChartOptions.color;
                    // The min whisker is a cap line at the pixel for minValue, capSpaceWidth
                    // either side of the bar center, with its tip at minVal.
                    if (shouldPlotMinI) {
                        ArrowLine line = new ArrowLine();
                        float ypMinY = transInstance.transform(minValue);
                        if(isHorizontalMode){
                            line.left = ypMinY;
                            line.right = ypMinY;
                            line.top = barCenX-capSpaceWidth;
                            line.bottom = barCenX +capSpaceWidth;
                            line.tipX = minVal;
                            line.tipY = barCenX;
                        }else{
                            line.top = ypMinY;
                            line.bottom = ypMinY;
                            line.left = barCenX-capSpaceWidth;
                            line.right = barCenX +capSpaceWidth;
                            line.tipX = barCenX;
                            line.tipY = minVal;
                        }
                        line.setFillColor(lineColor);
                        line.strokeWidth = lineWidth;
                        line.tag = e;
                        line.id = "min_whisker_line";
                        barExtensions.add(line);
                        String labelText = numberFormatter.formatDouble(minValue);
                        if(showLabels && labelText != null) {
                            barRect.left = line.left;
                            barRect.top = line.top;
                            barRect.right = line.right;
                            barRect.bottom = line.bottom;
                            // No fit check is done for whisker labels; the label goes outside the
                            // cap only when the min value exceeds the max value, otherwise gap
                            // pixels inside it.
                            TextShape label = createFittedLabel(inverted, isHorizontalMode, barRect, minValue, labelText, gap, (minValue > maxValue), false, viewPortHandler);
                            barExtensionExtraShapes.add(label);
                        }
                    }
                    if (shouldPlotMax) {
                        ArrowLine line = new ArrowLine();
                        float ypMaxY = transInstance.transform(maxValue);
                        if(isHorizontalMode){
                            line.left = ypMaxY;
                            line.right = ypMaxY;
                            line.top = barCenX-capSpaceWidth;
                            line.bottom = barCenX +capSpaceWidth;
                            line.tipX = maxVal;
                            line.tipY = barCenX;
                        }else{
                            line.top = ypMaxY;
                            line.bottom = ypMaxY;
                            line.left = barCenX-capSpaceWidth;
                            line.right = barCenX +capSpaceWidth;
                            line.tipX = barCenX;
                            line.tipY = maxVal;
                        }
                        line.setFillColor(lineColor);
                        line.strokeWidth = lineWidth;
                        line.tag = e;
                        line.id = "max_whisker_horizontal_line";
                        barExtensions.add(line);
                        String labelText = numberFormatter.formatDouble(maxValue);
                        if(showLabels && labelText != null) {
                            barRect.left = line.left;
                            barRect.top = line.top;
                            barRect.right = line.right;
                            barRect.bottom = line.bottom;
                            // Mirrors the min case: the max label goes outside its cap when
                            // maxValue is greater than minValue, which is the usual case.
                            TextShape label = createFittedLabel(inverted, isHorizontalMode, barRect,maxValue, labelText, gap, (maxValue > minValue), false, viewPortHandler);
                            barExtensionExtraShapes.add(label);
                        }
                    }
                    // A data set with an area style renderer draws its rectangles with that
                    // drawer.
                    if (renderer != null) {
                        rectangle.drawer = renderer;
                    }
                    barShapes.add(rectangle);
                }
            }
            // Rectangles become the group's children and their value labels the overlay children.
            // Whisker lines and the labels for whiskers and mid lines are written straight onto
            // the chart's layer, replacing whatever lists it held.
            barGroup.children = barShapes;
            barGroup.overlayChildren = labelShapes;
            parentLayer.shapes = barExtensions;
            parentLayer.extraShapes = barExtensionExtraShapes;
            // Box plot mid lines go on the nested layer, which requires the plot object for
            // BOXPLOT to be an ExtendedLayer.
            if (chartType == ChartType.BOXPLOT) {
                ExtendedLayer layer = (ExtendedLayer) parentLayer;
                layer.nestedShapes = boxPlotFilledRect;
            }
            return barGroup;
        }
        // Reached only when every data set in the outer list is hidden, so the group comes back
        // empty and the chart's layer is left unchanged.
        barGroup.children = barShapes;
        return barGroup;
    }
}
