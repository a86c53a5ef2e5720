package chart.render;

import android.graphics.Paint;
import android.graphics.Rect;
import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import app.chart.shape.AnimatedItem;
import app.chart.shape.ElementGroup;
import app.chart.shape.PathBuilder;
import app.chart.shape.Shape;
import app.chart.shape.TextShape;
import app.chart.shape.WindowLayer;
import app.chart.axis.AxisOptions;
import app.chart.drawer.ShapeDrawer;
import app.format.NumberFormatter;
import charts.style.BaseOptions;
import chart.data.BaseEntry;
import chart.data.DataSet;
import chart.data.Entry;
import chart.series.SeriesStyle;
import chart.series.SeriesStyle.InterpolationMode;
import com.zoho.charts.plot.charts.ChartView;
import com.zoho.charts.plot.charts.ChartView.ChartType;
import com.zoho.charts.plot.utils.ChartUtils;
import com.zoho.charts.plot.utils.LabelCache;
import com.zoho.charts.plot.utils.PointD;
import com.zoho.charts.plot.utils.PointF2;
import com.zoho.charts.plot.utils.Transformer;
import com.zoho.charts.plot.utils.ViewPortHandler;

public class LinePathBuilder extends ScatterPlotRenderer {

    /**
     * Shared across calls and rewritten for each data set in buildSeries.
     */
    public static final VisibleRange visibleRange = new VisibleRange();
    /**
     * Shared paint; buildSeries sets it for each data set before createLabel measures text with
     * it.
     */
    public static final Paint textPaint = new Paint();
    public static final Rect textRect = new Rect();

    /**
     * A WindowLayer must be registered for LINE in the plot objects.
     */
    public static void buildScatterLabels(ChartView chart) {
        ((WindowLayer) chart.getPlotObjects().get(ChartType.LINE)).content = buildSeries(chart, ChartType.LINE);
    }

    /**
     * Appends a cubic segment from prevPoint to currentPoint, using the given slopes as tangents.
     *
     * @param prevSlope    Slope at the previous point
     * @param currentSlope Slope at the current point
     */
    public static void addCubicSegment(
            PointD prevPoint, PointD currentPoint, double prevSlope, double currentSlope,
            PathBuilder path, Transformer xTrans, Transformer yTrans, boolean horizontal) {

        double prevX = prevPoint.x;
        double prevY = prevPoint.y;
        double curX = currentPoint.x;
        double curY = currentPoint.y;

        // Hermite tangents become Bezier control points placed a third of the x span from each end
        // and offset along the tangent, in data units before transforming. Example: from (0,0) to
        // (3,6) with slopes 2 and 1, dx is 1 and the controls are (1,2) and (2,5).
        double dx = (curX - prevX) / 3.0;
        float px1, py1;
        float px2, py2;
        float px, py;

        px1 = xTrans.transform(prevX + dx);
        py1 = yTrans.transform(prevY + dx * prevSlope);
        ChartUtils.setPoint(horizontal, ctrlPoint1, px1, py1);

        px2 = xTrans.transform(curX - dx);
        py2 = yTrans.transform(curY - dx * currentSlope);
        ChartUtils.setPoint(horizontal, ctrlPoint2, px2, py2);

        px = xTrans.transform(curX);
        py = yTrans.transform(curY);
        ChartUtils.setPoint(horizontal, tmpPoint, px, py);

        // The end point is passed ahead of the two control points.
        path.cubicTo(tmpPoint.x, tmpPoint.y, ctrlPoint1.x, ctrlPoint1.y, ctrlPoint2.x, ctrlPoint2.y);
    }

    /**
     * Closes the area down to the baseline value and back to the start of the range
     *
     * @param path    Current path
     * @param startX  X value of the first point of the range
     * @param endX    X value of the last point of the range
     */
    public static void addBaselineEdge(PathBuilder path, boolean horizontal, double startX, double endX, double baseValue, Transformer xTrans, Transformer yTrans, InterpolationMode interpolationMode) {

        float baselinePx = yTrans.transform(baseValue);
        float endPx = xTrans.transform(endX);
        float startPx = xTrans.transform(startX);

        // Horizontal charts put the value axis on screen x, so the pair order is swapped by hand
        // here.
        if (horizontal) {
            // Degenerate cubics draw straight lines but keep every segment after the move a cubic,
            // the same as the curve itself.
            if (interpolationMode == InterpolationMode.MONOTONE) {
                path.cubicTo(baselinePx, endPx, baselinePx, endPx, baselinePx, endPx);
                path.cubicTo(baselinePx, startPx, baselinePx, startPx, baselinePx, startPx);
            } else {
                path.lineTo(baselinePx, endPx);
                path.lineTo(baselinePx, startPx);
            }
        } else {
            if (interpolationMode == InterpolationMode.MONOTONE) {
                path.cubicTo(endPx, baselinePx, endPx, baselinePx, endPx, baselinePx);
                path.cubicTo(startPx, baselinePx, startPx, baselinePx, startPx, baselinePx);
            } else {
                path.lineTo(endPx, baselinePx);
                path.lineTo(startPx, baselinePx);
            }
        }
        // Closing returns from startX on the baseline to the first point of the range.
        path.closePath();
    }

    /**
     * Adds the reversed leg of a straight or stepped area range fill.
     *
     * @param path Active fill path of the forward leg
     * @param horizontal is chart horizontal
     * @param interpolationMode Interpolation mode; STEPPED adds the step corners
     * @param xValues Original data
     * @param yValues Original data
     * @param prevIndex End of the range (last point before NaN)
     * @param startIndex First index of the range to walk back to
     * @param xTrans X transformer
     * @param yTrans Y transformer
     */
    public static void addStepReverse(
            PathBuilder path, boolean horizontal, InterpolationMode interpolationMode,
            double[] xValues, double[] yValues,
            int prevIndex, int startIndex,
            Transformer xTrans, Transformer yTrans) {
        float px, py, nextPx;
        px = xTrans.transform(xValues[prevIndex]);
        py = yTrans.transform(yValues[prevIndex]);
        ChartUtils.setPoint(horizontal, tmpPoint, px, py);
        // This first line joins the end of the forward leg to the other series at the same index.
        // prevIndex and startIndex must both be valid indexes, with prevIndex >= startIndex.
        path.lineTo(tmpPoint.x, tmpPoint.y);

        for (int i = prevIndex - 1; i >= startIndex; --i) {
            px = xTrans.transform(xValues[i]);
            py = yTrans.transform(yValues[i]);
            nextPx = xTrans.transform(xValues[i + 1]);
            // The step corner takes the later point's x and this point's y. This mirrors the
            // forward leg, which uses this point's x and the earlier point's y.
            if (interpolationMode == InterpolationMode.STEPPED) {
                ChartUtils.setPoint(horizontal, tmpPoint, nextPx, py);
                path.lineTo(tmpPoint.x, tmpPoint.y);
            }
            ChartUtils.setPoint(horizontal, tmpPoint, px, py);
            path.lineTo(tmpPoint.x, tmpPoint.y);
        }
        path.closePath();
    }

    /**
     * Adds the reversed leg of a cubic area range fill: the curve of the range from start to end
     * is built with buildRangePath and its cubic segments are appended in reverse order.
     *
     * @param path Active forward leg
     * @param horizontal is chart horizontal
     * @param xValues original x data
     * @param yValues original y data
     * @param end the last non-nan point of the range
     * @param start the first non-nan point of the range
     * @param xTrans x transformer
     * @param yTrans y transformer
     */
    public static void addAreaReverse(
            PathBuilder path, boolean horizontal, double[] xValues, double[] yValues,
            int end, int start,
            Transformer xTrans, Transformer yTrans) {

        // Connect to the last point of the reverse leg
        float px, py;
        px = xTrans.transform(xValues[end]);
        py = yTrans.transform(yValues[end]);
        ChartUtils.setPoint(horizontal, tmpPoint, px, py);
        // This is a degenerate cubic, so the join from the forward leg is a straight line while
        // the path stays all cubics.
        path.cubicTo(tmpPoint.x, tmpPoint.y, tmpPoint.x, tmpPoint.y, tmpPoint.x, tmpPoint.y);

        // Go in reverse
        PathBuilder reversePath = buildRangePath(xTrans, yTrans, xValues, yValues, start, end, horizontal);

        // buildRangePath never sets hasFill, so reversePath is a move segment at index 0 followed
        // by cubics, with no baseline edge. A NaN inside start..end would add a second move
        // segment and fail the casts below.
        PathBuilder curvePath = new PathBuilder();
        if (reversePath.segments.size() > 2) {
            // Each reversed cubic ends at the point of segment i and takes its other pairs from
            // segment i+1. Walking i from size-2 down to 0 therefore retraces the curve from the
            // end back to the start.
            for (int i = reversePath.segments.size() - 2; i >= 0; --i) {
                if (i > 0) {
                    PathBuilder.CubicSegment segment = (PathBuilder.CubicSegment) reversePath.segments.get(i);
                    PathBuilder.CubicSegment nextSegment = (PathBuilder.CubicSegment) reversePath.segments.get(i + 1);
                    curvePath.cubicTo(segment.x,  segment.y, nextSegment.secondControlX,  nextSegment.secondControlY, nextSegment.x,  nextSegment.y);
                } else {
                    // For the last segment, depend on move seg to complete cubic segment
                    PathBuilder.MoveSegment segment = (PathBuilder.MoveSegment) reversePath.segments.get(i);
                    PathBuilder.CubicSegment nextSegment  = (PathBuilder.CubicSegment) reversePath.segments.get(i+1);
                    curvePath.cubicTo(segment.x,  segment.y, nextSegment.secondControlX,  nextSegment.secondControlY, nextSegment.x,  nextSegment.y);
                }
            }
        } else if (reversePath.segments.size() == 2) {  // Only one point in reverse range
            // Two points give a move plus one degenerate cubic, so the way back is a straight line
            // to the move point. A single point yields no curve, and closePath joins it directly.
            PathBuilder.MoveSegment segment = (PathBuilder.MoveSegment) reversePath.segments.get(0);
            curvePath.cubicTo(segment.x,  segment.y, segment.x,  segment.y, segment.x, segment.y);
        }

        // These segments are appended without a move, so they continue from the point drawn above.
        path.segments.addAll(curvePath.segments);
        path.closePath();
    }

    /**
     * Makes a fill path of a series of x and y values, closed down to the baseline.
     *
     * @param xValues array of x values
     * @param yValues array of y values
     * @param chart ChartView this is being called from
     * @param dataSet the dataset this being generated
     * @param interpolationMode the interpolation mode of the series
     * @param horizontal is the chart horizontal
     * @return Path representing a shape for a series
     */
    public static PathBuilder buildPath(double[] xValues, double[] yValues, ChartView chart, DataSet dataSet, InterpolationMode interpolationMode, boolean horizontal) throws Exception {
        // Both arrays are indexed together, so unequal lengths are refused up front.
        if (xValues.length != yValues.length) {
            throw new Exception("array lengths should be same");
        }
        // The mode with ordinal 4 is drawn as a monotone cubic curve
        if (interpolationMode.ordinal() == 4) {
            PathBuilder curvePath = new PathBuilder();
            Transformer yTrans = chart.getPlotTransformerY();
            Transformer xTrans = chart.getPlotTransformerX();
            int len = xValues.length;
            int lastIdx = len - 1;
            chart.getBaseLine();
            // The fill closes to the data minimum when it is positive, else to zero
            double baseValue = 0.0;
            double dataMin = chart.getData().getMinValue();
            // Example: a data minimum of 5 closes the fill at 5, and a minimum of -3 closes it at
            // 0.
            if (dataMin > 0) {
                baseValue = chart.getData().getMinValue();
            }

            // hasFill makes every flush close its range down to baseValue.
            CurveState curState = new CurveState();
            curState.hasFill = true;
            curState.baseValue = baseValue;
            PointD curPt = PointD.of(0, 0);
            boolean valid = false;
            for (int i = 0; i <= len; ++i) {
                // One extra pass past the last point flushes the open range
                if (i <= lastIdx) {
                    curPt.x = xValues[i];
                    curPt.y = yValues[i];
                    // A NaN ends the range. flushSegment draws it and closes it down to the
                    // baseline. reset() returns state to 0, so the next valid point starts with a
                    // move while valid stays true.
                    if (Double.isNaN(curPt.x) || Double.isNaN(curPt.y)) {
                        curState.flushSegment(curvePath, xTrans, yTrans, chart.rotated);
                        curState.reset();
                        continue;
                    }
                }
                boolean pastEnd = i > lastIdx;
                // Open a range at the first point and flush it once past the last point
                if (pastEnd == valid) {
                    // valid is false before the first point and true after it. The toggle fires
                    // once on entry and once more on the extra pass, where it flushes the open
                    // range.
                    valid = !valid;
                    if (!valid) {
                        curState.flushSegment(curvePath, xTrans, yTrans, chart.rotated);
                    } else {
                        curState.state = 0; // start a new range
                    }
                }
                if (valid) {
                    addSplinePoint(curPt.x, curPt.y, curState, curvePath, xTrans, yTrans, chart.rotated);
                }
            }
            return curvePath;
        } else {
            PointF2 curPt = PointF2.getInstance(0, 0);
            PathBuilder curvePath = new PathBuilder();
            double startX = 0.0;
            double curX = 0.0;
            chart.getBaseLine();
            // The fill closes to the data minimum when it is positive, else to zero
            double baseValue = 0.0;
            double dataMin = chart.getData().getMinValue();
            if (dataMin > 0) {
                baseValue = chart.getData().getMinValue();
            }
            boolean isFirstPoint = true;
            Transformer xTrans = chart.getPlotTransformerX();
            Transformer yTrans = chart.getPlotTransformerY();

            // Loop through the data
            int i;
            for (i = 0; i < xValues.length; i++) {

                if (!Double.isNaN(xValues[i]) && !Double.isNaN(yValues[i])) {
                    float currentX = xTrans.transform(xValues[i]);
                    float currentY = yTrans.transform(yValues[i]);

                    if (isFirstPoint) {
                        startX = xValues[i];
                        ChartUtils.setPoint(horizontal, curPt, currentX, currentY);
                        curvePath.moveTo(curPt.x, curPt.y);
                        isFirstPoint = false;
                        curX = startX;
                    } else {
                        // i - 1 is always a valid point here. A NaN sets isFirstPoint, so the next
                        // valid point takes the move branch instead.
                        float lastY = yTrans.transform(yValues[i - 1]);
                        if (interpolationMode == InterpolationMode.STEPPED) {
                            ChartUtils.setPoint(horizontal, curPt, currentX, lastY);
                            curvePath.lineTo(curPt.x, curPt.y);
                        }
                        curX = xValues[i];
                        ChartUtils.setPoint(horizontal, curPt, currentX, currentY);
                        curvePath.lineTo(curPt.x, curPt.y);
                    }
                } else if (!isFirstPoint) { // Encountered NaN, add base line
                    // xValues[i-1] is the last point of the range that just ended.
                    addBaselineEdge(curvePath, horizontal, startX, xValues[i-1], baseValue, xTrans, yTrans, InterpolationMode.LINEAR);
                    startX = 0.0;
                    curX = 0.0;
                    isFirstPoint = true;
                }
            }

            // Close the last range if it has more than one point
            if (startX != curX) {
                // A range that ended at a NaN was already closed, and startX and curX were reset
                // to 0, so it is not closed twice. A last range of one point leaves the two equal
                // and stays open.
                addBaselineEdge(curvePath, horizontal, startX, curX, baseValue, xTrans, yTrans, InterpolationMode.LINEAR);
            }

            return curvePath;
        }
    }

    /**
     * Callers pass the point's screen position as xAdj and yAdj and the data set offset as xCenter
     * and yCenter; only their sums are used. The width is measured with the shared textPaint, so
     * its size and typeface must already be set for the data set.
     */
    public static TextShape createLabel(boolean vertical, boolean inverted, float xCenter, float yCenter, String text, float xAdj, float yAdj, PointF2 textAlignment, ViewPortHandler viewPortHandler) {
        int rotation = inverted ? 90 : -90;

        textPaint.getTextBounds(text, 0, text.length(), textRect);

        TextShape labelText;
        // With vertical set, x and y are swapped and the text is turned 90 degrees when inverted,
        // or -90 otherwise.
        if (vertical) {
            labelText = LabelRenderer.placeLabel(text, yAdj + yCenter, xAdj + xCenter, textAlignment, rotation /* degrees */, textRect.width(), textPaint, viewPortHandler, vertical);
        } else {
            labelText = LabelRenderer.placeLabel(text, xAdj + xCenter, yAdj + yCenter, textAlignment, 0 /* degrees */, textRect.width(), textPaint, viewPortHandler, vertical);
        }
        return labelText;
    }

    /**
     * Makes a path of a series of x and y values.
     *
     * @param xValues array of x values
     * @param yValues array of y values
     * @param chart ChartView this is being called from
     * @param dataSet the dataset this being generated
     * @param interpolationMode the interpolation mode of the series
     * @param horizontal is the chart horizontal
     * @return Path representing a shape for the line series of a series
     */
    public static PathBuilder buildLinePath(double[] xValues, double[]yValues, ChartView chart, DataSet dataSet, InterpolationMode interpolationMode, boolean horizontal) throws Exception {
        if (xValues.length != yValues.length) {
            throw new Exception("array lengths should be same");
        }
        // The mode with ordinal 4 is drawn as a monotone cubic curve
        if (interpolationMode.ordinal() == 4) {
            // This branch takes chart.horizontal rather than the horizontal argument.
            return buildRangePath(chart.getPlotTransformerX(), chart.getPlotTransformerY(), xValues, yValues, 0, yValues.length-1, chart.rotated);
        } else {
            PathBuilder curvePath = new PathBuilder();
            boolean isFirstPoint = true;

            // Loop through the data
            for (int i = 0; i <= xValues.length - 1; i++) {

                if (!Double.isNaN(xValues[i]) && !Double.isNaN(yValues[i])) {
                    // Get coordinates to draw
                    float currentX = chart.getPlotTransformerX().transform(xValues[i]);
                    float currentY = chart.getPlotTransformerY().transform(yValues[i]);

                    // Check initialization
                    if (isFirstPoint) {
                        // Move to first point
                        ChartUtils.setPoint(horizontal, tmpPoint, currentX, currentY);
                        curvePath.moveTo(tmpPoint.x, tmpPoint.y);
                        isFirstPoint = false;
                    } else {    // If second point and after
                        // i - 1 is always a valid point here, because a NaN resets isFirstPoint.
                        float lastY = chart.getPlotTransformerY().transform(yValues[i - 1]);
                        if (interpolationMode == InterpolationMode.STEPPED) {
                            ChartUtils.setPoint(horizontal, tmpPoint, currentX, lastY);
                            curvePath.lineTo(tmpPoint.x, tmpPoint.y);
                        }
                        ChartUtils.setPoint(horizontal, tmpPoint, currentX, currentY);
                        curvePath.lineTo(tmpPoint.x, tmpPoint.y);
                    }
                } else {
                    // A NaN breaks the line, and the next valid point starts a new subpath with a
                    // move.
                    isFirstPoint = true;
                }
            }

            return curvePath;
        }
    }

    /**
     * Builds the line and fill paths, labels and point shapes of every visible series of the type.
     */
    public static ElementGroup buildSeries(ChartView chart, ChartType type) {
        ElementGroup children = new ElementGroup();
        @SuppressWarnings("unchecked")
        BaseOptions options = (BaseOptions) chart.getPlotOptions().get(type);
        ArrayList allSeries = new ArrayList<>();

        // The inner loop goes over every data set; this loop only checks that a visible one of the type exists
        for (DataSet dataSet : chart.getData().getDataSetsByType(type)) {
            // The return at the end of this body means the outer loop runs its body at most once,
            // for the first visible data set.
            if (dataSet.hidden) {
                continue;
            }
            chart.preparePlotObjects(type);
            boolean hasRange = type == ChartType.AREA_RANGE;
            List<DataSet> dataSets = chart.getData().dataSets;
            HashMap<Integer, HashMap<Integer, HashMap<Integer, double[]>>> finalYMap = (HashMap) chart.getFinalYDataValues();
            try {
                double xAxisMin = Math.floor(chart.getXAxis().getAxisMinimum());
                double xAxisMax = Math.ceil(chart.getXAxis().getAxisMaximum());
                boolean horizontal = chart.rotated;
                boolean useLabelCache = chart.useLabelCache;
                for (int i = 0; i < dataSets.size(); i++) {
                    DataSet currentDataSet = dataSets.get(i);
                    if (currentDataSet.chartType != type) {
                        continue;
                    }
                    PointF2 offset = currentDataSet.offset;
                    if (currentDataSet.enabled && !currentDataSet.hidden) {
                        AxisOptions axisScale = chart.getYAxis(0);
                        HashMap<Integer, double[]> yValuesBySeries = finalYMap.get(0).get(i);
                        double[] xArray = ChartUtils.extractColumn(0, yValuesBySeries.values());
                        double[] yArray = ChartUtils.extractColumn(1, yValuesBySeries.values());
                        double[] yArray2 = new double[0];   // Updated later for HasRange
                        if (xArray.length == 0 || yArray.length == 0)
                            continue; // Data is required
                        ShapeDrawer renderer = null;
                        if (currentDataSet.style != null) {
                            renderer = currentDataSet.style.tooltipRenderer;
                        }
                        HashMap<Entry, String> plotValues = LabelCache.cache.get(currentDataSet);
                        if (plotValues == null) {
                            plotValues = new HashMap<>(0);
                        }

                        textPaint.setTextSize(currentDataSet.textSize);
                        textPaint.setTypeface(currentDataSet.typeface);
                        textPaint.setColor(currentDataSet.getTextColor());
                        textPaint.setTextAlign(Paint.Align.LEFT);

                        SeriesStyle style = (SeriesStyle) currentDataSet.style;

                        float xAdj = offset.x;
                        float yAdj = offset.y;
                        boolean inverted = chart.getYAxis(0).inverted;

                        NumberFormatter formatter = currentDataSet.getValueFormatter();
                        LinkedList<Shape> lineElements = new LinkedList<>();

                        visibleRange.computeVisibleRange(currentDataSet, chart);
                        // Move the range ends outward over points still inside the x axis bounds
                        for (int j = visibleRange.startIndex; j >= 0; j--) {
                            // Each match overwrites startIndex, so it ends at the lowest index
                            // from the start downward whose x is at least xAxisMin. Example: x
                            // values 0,1,2,3,4 with xAxisMin 1 and startIndex 3 give 1.
                            if (xArray[j] >= xAxisMin) {
                                visibleRange.startIndex = j;
                            }
                        }
                        for (int j = visibleRange.endIndex; j < xArray.length; j++) {
                            // In the same way, endIndex ends at the highest index whose x is at
                            // most xAxisMax.
                            if (xArray[j] <= xAxisMax) {
                                visibleRange.endIndex = j;
                            }
                        }
                        // Keep three more points each way so the line connects to points outside the view
                        visibleRange.startIndex = Math.max(0, visibleRange.startIndex - 3);
                        // Example: indexes 5 to 10 in an array of 12 points become 2 to 11.
                        visibleRange.endIndex = Math.min(visibleRange.endIndex + 3, xArray.length - 1);
                        double[] visibleXArray = ChartUtils.copyRange(xArray, visibleRange.startIndex, visibleRange.endIndex + 1);
                        double[] visibleYArray = ChartUtils.copyRange(yArray, visibleRange.startIndex, visibleRange.endIndex + 1);
                        if (type == ChartType.AREA_RANGE) {
                            yArray2 = ChartUtils.copyRange(ChartUtils.extractColumn(2, yValuesBySeries.values()), visibleRange.startIndex, visibleRange.endIndex + 1);
                        }

                        PathBuilder path;

                        path = buildLinePath(visibleXArray, visibleYArray, chart, currentDataSet, style.interpolation, chart.rotated);
                        if (hasRange) {
                            // The upper values of an area range are appended to the same stroke
                            // path. They start with their own move, which keeps the two lines
                            // apart.
                            ArrayList<PathBuilder.Segment> path2 = buildLinePath(visibleXArray, yArray2, chart, currentDataSet, style.interpolation, chart.rotated).segments;
                            if (path2 != null) {
                                path.segments.addAll(path2);
                            }
                        }

                        int seriesColor = currentDataSet.getLineColor();
                        path.setFillColor(seriesColor);
                        path.id = null;
                        path.strokeWidth = style.strokeWidth;
                        path.paintStyle = Paint.Style.STROKE;
                        path.tag = currentDataSet;
                        if (renderer != null) {
                            path.pathDrawer = renderer;
                        }

                        if (style.fillEnabled) {
                            PathBuilder fillPath;
                            if (type == ChartType.AREA_RANGE) {
                                // The x values are passed twice: once as the x of the forward leg
                                // over visibleYArray, and once as the x of the reverse leg over
                                // yArray2.
                                fillPath = buildAreaPath(visibleXArray, visibleXArray, visibleYArray, yArray2, chart, currentDataSet, style.interpolation, chart.rotated);
                            } else {
                                // Looks for the previous enabled data set with a total of the same sign; the index is not used further
                                int previousIndex = i - 1;
                                while (previousIndex >= 0) {
                                    DataSet previousDataSet = dataSets.get(previousIndex);
                                    if (!previousDataSet.enabled) {
                                        previousIndex--;
                                        continue;
                                    }
                                    double total = currentDataSet.total;
                                    if (total > 0.0 && previousDataSet.total > 0.0) {
                                        break;
                                    }
                                    if (total < 0.0 && previousDataSet.total < 0.0) {
                                        break;
                                    }
                                    previousIndex--;
                                }
                                yArray2 = new double[visibleYArray.length];
                                double areaInitVal = 0.0;

                                Arrays.fill(yArray2, areaInitVal);
                                fillPath = buildPath(visibleXArray, visibleYArray, chart, currentDataSet, style.interpolation, chart.rotated);
                            }
                            fillPath.id = "fill";
                            fillPath.setFillColor(currentDataSet.getLineColor());
                            fillPath.fillAlpha = style.fillAlpha;
                            fillPath.paintStyle = Paint.Style.FILL;
                            lineElements.add(fillPath);
                        }

                        // These bounds include the padding points, so points just outside the axis
                        // also get labels and shapes.
                        double lowestVisibleX = xArray[visibleRange.startIndex];
                        double highestVisibleX = xArray[visibleRange.endIndex];
                        boolean drawDataLabels = currentDataSet.drawValues && currentDataSet.visibleCount <= chart.getMaxVisibleCount();
                        boolean drawShapes = style.shapesEnabled && style.shape != null;
                        Transformer xTrans = chart.getPlotTransformerX();
                        for (Map.Entry<Integer, double[]> xEntry : yValuesBySeries.entrySet()) {
                            BaseEntry xyValue = currentDataSet.getEntryForIndex(xEntry.getKey());
                            if (xyValue == null) {
                                continue;
                            }
                            // Skip NaN x values and points outside the visible x range
                            if (Double.isNaN(xEntry.getValue()[0]) == false && !(xEntry.getValue()[0] < lowestVisibleX) && !(xEntry.getValue()[0] > highestVisibleX)) {
                                float xPoint = xTrans.transform(xEntry.getValue()[0]);
                                float yPoint = axisScale.transformer.transform(xEntry.getValue()[1]);
                                float yPointHigh = 0;

                                if (hasRange) {
                                    yPointHigh = axisScale.transformer.transform(xEntry.getValue()[2]);
                                }

                                if (drawDataLabels || drawShapes) {
                                    PointF2 curPosition = PointF2.getInstance();

                                    // Set text alignment with position of the shape
                                    PointF2 textAlignment = null;
                                    if (horizontal) {
                                        if (inverted) {
                                            textAlignment = PointF2.getInstance(0, 0.5f);
                                        } else {
                                            textAlignment = PointF2.getInstance(1, 0.5f);
                                        }
                                    } else {
                                        if (inverted) {
                                            textAlignment = PointF2.getInstance(0.5f, 0);
                                        } else {
                                            textAlignment = PointF2.getInstance(0.5f, 1);
                                        }
                                    }

                                    if (drawDataLabels) {
                                        if (!Double.isNaN(xyValue.yValue)) {
                                            String xLabel = null;
                                            // With the cache on, an entry missing from the cache
                                            // gets no label rather than a formatted one.
                                            if (useLabelCache) {
                                                xLabel = plotValues.get(xyValue);
                                            } else {
                                                xLabel = formatter.formatDouble(xyValue.yValue);
                                            }
                                            if (xLabel != null) {
                                                TextShape labelElement = createLabel(horizontal, inverted, xAdj, yAdj, xLabel, xPoint, yPoint, textAlignment, chart.getViewPortHandler());
                                                lineElements.add(labelElement);
                                            }
                                        }
                                        // The second label and shape of an area range are placed
                                        // at the upper value.
                                        if (hasRange && !Double.isNaN(xyValue.extra)) {
                                            String yLabel = null;
                                            yLabel = formatter.formatDouble(xyValue.extra);
                                            if (yLabel != null) {
                                                TextShape labelElement = createLabel(horizontal, inverted, xAdj, yAdj, yLabel, xPoint, yPointHigh, textAlignment, chart.getViewPortHandler());
                                                lineElements.add(labelElement);
                                            }
                                        }
                                    }

                                    // Add shape associated with point
                                    if (drawShapes) {
                                        AnimatedItem element = null;
                                        if (!Double.isNaN(xyValue.yValue)) {
                                            ChartUtils.setPoint(chart.rotated, curPosition, xPoint, yPoint);
                                            element = ElementFactory.create(style.shape, curPosition.x, curPosition.y, 0);
                                            element.tag = xyValue;
                                            lineElements.add(element);
                                        }

                                        if (hasRange && !Double.isNaN(xyValue.extra)) {

                                            ChartUtils.setPoint(chart.rotated, curPosition, xPoint, yPointHigh);
                                            element = ElementFactory.create(style.shape, curPosition.x, curPosition.y, 0);
                                            element.tag = xyValue;
                                            lineElements.add(element);
                                        }
                                    }
                                    PointF2.recycle(textAlignment);
                                    PointF2.recycle(curPosition);
                                }
                            }
                        }

                        path.children = lineElements;
                        allSeries.add(path);
                    }
                }
            } catch (Exception e) {
                // A failure is only logged; series finished before it are still returned.
                Log.e("generating line", e.getMessage());
            }
            children.children = allSeries;
            return children;
        }
        children.children = allSeries;
        return children;
    }


    public static PathBuilder buildAreaPath(double[] xValues, double[] yValues1, double[] yValues2, double[] yValues3, ChartView chart, DataSet dataSet, InterpolationMode interpolationMode, boolean horizontal) throws Exception {

        // The checked pairs match how the arrays are used: xValues with yValues2 on the forward
        // leg, and yValues1 with yValues3 on the reverse leg.
        if (xValues.length != yValues2.length || yValues1.length != yValues3.length) {
            throw new Exception("array lengths should be same");
        }
        // The mode with ordinal 4 is drawn as a monotone cubic curve
        if (interpolationMode.ordinal() == 4) {
            PathBuilder curvePath = new PathBuilder();
            Transformer yTrans = chart.getPlotTransformerY();
            Transformer xTrans = chart.getPlotTransformerX();
            int len = xValues.length;
            int lastIdx = len - 1;
            // hasFill stays false, so flushing leaves each range open and the reverse leg closes
            // it.
            CurveState curState = new CurveState();
            PointD curPt = PointD.of(0, 0);
            boolean valid = false;
            int rangeStart = 0;
            for (int i = 0; i <= len; ++i) {
                // One extra pass past the last point flushes the open range
                if (i <= lastIdx) {
                    curPt.x = xValues[i];
                    curPt.y = yValues2[i];
                    if (Double.isNaN(curPt.x) || Double.isNaN(curPt.y)) {
                        // state must be read before reset() sets it back to 0. A reverse leg needs
                        // at least two points.
                        int state = curState.state;
                        curState.flushSegment(curvePath, xTrans, yTrans, chart.rotated);
                        curState.reset();
                        if (state >= 2) {
                            addAreaReverse(curvePath, horizontal, yValues1, yValues3, i - 1, rangeStart, xTrans, yTrans);
                        }
                        // The next range starts after the NaN.
                        rangeStart = i + 1;
                        continue;
                    }
                }
                boolean pastEnd = i > lastIdx;
                boolean rangeUpdate = false;
                // Open a range at the first point and flush it once past the last point
                if (pastEnd == valid) {
                    valid = !valid;
                    if (!valid) {
                        int state = curState.state; // Save the state before flushing
                        curState.flushSegment(curvePath, xTrans, yTrans, chart.rotated);
                        if (state >= 2) {
                            // The last range runs back from the final index.
                            addAreaReverse(curvePath, horizontal, yValues1, yValues3, yValues3.length - 1, rangeStart, xTrans, yTrans);
                        }
                        rangeUpdate = true;
                    } else {
                        curState.state = 0; // start a new range
                    }
                }

                if (valid) {
                    addSplinePoint(curPt.x, curPt.y, curState, curvePath, xTrans, yTrans, chart.rotated);
                }
                if (rangeUpdate) {
                    rangeStart = lastIdx;
                }
            }
            return curvePath;
        } else {
            PointF2 curPt = PointF2.getInstance(0, 0);
            PathBuilder curvePath = new PathBuilder();
            boolean isFirstPoint = true;
            Transformer xTrans = chart.getPlotTransformerX();
            Transformer trans = chart.getPlotTransformerY();
            int initVal = 0;

            for (int i = 0; i < xValues.length; i++) {

                // Skip NaN values
                if (!Double.isNaN(xValues[i]) && !Double.isNaN(yValues2[i])) {
                    // Get coordinates to draw
                    float currentX = xTrans.transform(xValues[i]);
                    float currentY = trans.transform(yValues2[i]);

                    // Check initialization
                    if (isFirstPoint) {
                        double baseValue = xValues[i];
                        ChartUtils.setPoint(horizontal, curPt, currentX, currentY);
                        curvePath.moveTo(curPt.x, curPt.y);
                        isFirstPoint = false;
                    } else {    // If second point and after
                        float lastY = trans.transform(yValues2[i - 1]);
                        if (interpolationMode == InterpolationMode.STEPPED) {
                            ChartUtils.setPoint(horizontal, curPt, currentX, lastY);
                            curvePath.lineTo(curPt.x, curPt.y);
                        }
                        ChartUtils.setPoint(horizontal, curPt, currentX, currentY);
                        curvePath.lineTo(curPt.x, curPt.y);
                    }
                } else if (isFirstPoint) { // if first value is NaN skip to next point
                    // Leading NaNs move the start of the first reverse leg forward.
                    initVal = i + 1;
                } else { // Encountered NaN so reverse direction and fill back along the lower values
                    addStepReverse(curvePath, horizontal, interpolationMode, yValues1, yValues3, i - 1, initVal, xTrans, trans);
                    // Start point next to NaN point
                    initVal = i + 1;
                    isFirstPoint = true;
                }
            }

            // The last range is closed by walking back from the final index to initVal.
            addStepReverse(curvePath, horizontal, interpolationMode, yValues1, yValues3, yValues1.length - 1, initVal, xTrans, trans);
            return curvePath;
        }
    }

    /**
     * Builds a monotone curve through indexes start to end inclusive, with no baseline. The result
     * starts with a move segment at the first valid point. start and end must be valid indexes.
     */
    public static PathBuilder buildRangePath(Transformer xTrans, Transformer yTrans, double[] xValues, double[] yValues, int start, int end, boolean horizontal) {
        PathBuilder curvePath = new PathBuilder();
        CurveState curState = new CurveState();
        PointD curPt = PointD.of(0, 0);
        boolean valid = false;
        for (int i = start; i <= end + 1; ++i) {
            // One extra pass past the last point flushes the open range
            if (i <= end) {
                curPt.x = xValues[i];
                curPt.y = yValues[i];
                if (Double.isNaN(curPt.x) || Double.isNaN(curPt.y)) {
                    curState.flushSegment(curvePath, xTrans, yTrans, horizontal);
                    curState.reset();
                    continue;
                }
            }
            boolean pastEnd = i > end;
            // Open a range at the first point and flush it once past the last point
            if (pastEnd == valid) {
                valid = !valid;
                if (!valid) {
                    curState.flushSegment(curvePath, xTrans, yTrans, horizontal);
                } else {
                    curState.state = 0; // start a new range
                }
            }

            if (valid) {
                addSplinePoint(curPt.x, curPt.y, curState, curvePath, xTrans, yTrans, horizontal);
            }
        }
        return curvePath;
    }

    // State of a single-pass monotone cubic spline over one range of points
    public static final class CurveState {
        /**
         * Only buildPath sets hasFill and baseValue. With hasFill false, flushing leaves the range
         * open so the caller can add its own closing leg.
         */
        public boolean hasFill = false;
        public double baseValue = 0;
        public PointD startPoint = PointD.of(0, 0); // Fill range starting point
        public double prevSlope = Double.NaN;
        public int state = 0;                      // Points seen in the range: 0, 1, 2, or 3 for three and more
        public PointD prevPoint = PointD.of(0, 0);
        public PointD curPoint = PointD.of(0, 0);

        /**
         * Draws whatever is still pending in the range. States 0 and 1 draw nothing, so a range of
         * one point is only a move and gets no baseline edge. State 2 adds a degenerate cubic,
         * which is a straight line from the first point to the second. state is left unchanged;
         * callers reset() after a NaN.
         */
        public final void flushSegment(PathBuilder curvePath, Transformer xTrans, Transformer yTrans, boolean horizontal) {
            if (state == 2) {    // Two points so far: add a degenerate cubic at the current point
                float px = xTrans.transform(curPoint.x);
                float py = yTrans.transform(curPoint.y);
                if (horizontal) {
                    curvePath.cubicTo(py, px, py, px, py, px);
                } else {
                    curvePath.cubicTo(px, py, px, py, px, py);
                }
                if (hasFill) {
                    addBaselineEdge(curvePath, horizontal, startPoint.x, curPoint.x, baseValue, xTrans, yTrans, InterpolationMode.MONOTONE);
                }
            } else if (state == 3) {
                // Terminate the range with a cubic segment ending at the current point
                double slope = computeTangent(prevPoint, curPoint, prevSlope);
                // The last segment uses the stored slope at prevPoint and a zero-curvature tangent
                // at curPoint.
                addCubicSegment(prevPoint, curPoint, prevSlope, slope, curvePath, xTrans, yTrans, horizontal);
                if (hasFill) {  // Close the fill down to the baseline
                    addBaselineEdge(curvePath, horizontal, startPoint.x, curPoint.x, baseValue, xTrans, yTrans, InterpolationMode.MONOTONE);
                }
            }
        }

        /**
         * startPoint is not cleared; case 0 of addSplinePoint sets it again for the next range.
         */
        public final void reset() {
            prevSlope = Double.NaN;
            state = 0;
            prevPoint = PointD.of(0, 0);
            curPoint = PointD.of(0, 0);
        }
    }

    /**
     * Feeds one point into the spline of the current range. Drawing lags one point behind: the
     * segment ending at a point is drawn only when the following point arrives, because the slope
     * there depends on both neighbours. flushSegment draws the last segment.
     */
    public static void addSplinePoint(double xPt, double yPt, CurveState curState,
             PathBuilder curvePath, Transformer xTrans, Transformer yTrans, boolean horizontal) {
        double nextSlope = Double.NaN;
        PointD curPoint = curState.curPoint;
        PointD prevPoint = curState.prevPoint;
        switch (curState.state) {
            case 0:  // First point of a range: move to it
                curState.state = 1;
                curState.startPoint = PointD.of(xPt, yPt);

                float px = xTrans.transform(xPt);
                float py = yTrans.transform(yPt);
                ChartUtils.setPoint(horizontal, tmpPoint, px, py);
                curvePath.moveTo(tmpPoint.x, tmpPoint.y);
                break;

            case 1: // Second point: the slope needs a third point
                curState.state = 2;
                nextSlope = Double.NaN;
                break;

            // The start tangent of the first segment uses the same zero-curvature rule as the last
            // one, worked backwards from the slope at the second point.
            case 2: // Third point: draw the first segment
                curState.state = 3;
                nextSlope = computeSlope(prevPoint, curPoint, xPt, yPt);
                if (Double.isInfinite(nextSlope) || Double.isNaN(nextSlope)) {
                    // Repeated x values give an undefined slope
                    nextSlope = 0;
                }
                double prevSlope = computeTangent(prevPoint, curPoint, nextSlope);
                if (Double.isInfinite(prevSlope) || Double.isNaN(prevSlope)) {
                    prevSlope = 0;
                }
                addCubicSegment(prevPoint, curPoint, prevSlope, nextSlope, curvePath, xTrans, yTrans, horizontal);
                break;

            // curState.prevSlope is the slope at prevPoint, stored by the previous call.
            default: // Further points: draw the segment ending at the current point
                nextSlope = computeSlope(prevPoint, curPoint, xPt, yPt);
                if (Double.isInfinite(nextSlope) || Double.isNaN(nextSlope)) {
                    // Repeated x values give an undefined slope
                    nextSlope = 0;
                }
                addCubicSegment(prevPoint, curPoint, curState.prevSlope, nextSlope, curvePath, xTrans, yTrans, horizontal);
                break;

        }
        // Shift the points and the slope for the next point
        curState.prevPoint = curState.curPoint;
        // A new PointD is made so prevPoint and curPoint never share an object; the locals above
        // still hold the points from before this shift.
        curState.curPoint = PointD.of(xPt, yPt);
        curState.prevSlope = nextSlope;
    }

    // End tangent of the last segment of a range
    public static double computeTangent(PointD prevPoint, PointD currentPoint, double prevSlope) {
        double slope = prevSlope;
        double segX = currentPoint.x - prevPoint.x;
        // With equal x values the given slope is returned unchanged.
        if (segX != 0.0) {
            // This tangent gives the cubic a zero second derivative at the open end. Example: from
            // (0,0) to (1,3) with a slope of 1 at the other end gives (9 - 1) / 2 = 4.
            slope = ((currentPoint.y - prevPoint.y) * 3.0 / segX - prevSlope) / 2.0;
        }
        return slope;
    }

    // Monotone slope at the current point
    public static double computeSlope(PointD prevPoint, PointD currentPoint, double nextPointX, double nextPointY) {
        double hk = currentPoint.x - prevPoint.x;
        double h3 = nextPointX - currentPoint.x;
        // Equal x values make hk or h3 zero and the result infinite or NaN; addSplinePoint
        // replaces that with 0.
        double slope1 = (currentPoint.y - prevPoint.y) / hk;
        double slope2 = (nextPointY - currentPoint.y) / h3;
        double slope = (hk * slope2 + h3 * slope1) / (hk + h3); // weighted mean slope
        // A zero secant counts as positive here, so a flat stretch next to a rising one still
        // gives a nonzero slope.
        double p = ((slope1 < 0.0) ? -1.0 : 1.0) + ((slope2 < 0.0) ? -1.0 : 1.0);
        // p is 2 or -2 when both secant slopes share a sign and 0 when they differ, so a local
        // peak or dip gets a flat tangent. The magnitude is capped by both secants and by half the
        // weighted mean, which keeps the curve from overshooting its points. Example: points
        // (0,0), (1,2), (3,4) give secants 2 and 1 and a weighted mean of 5/3, so the slope is 2 *
        // min(2, 1, 5/6) = 5/3.
        return p * Math.min(Math.min(Math.abs(slope1), Math.abs(slope2)), 0.5 * Math.abs(slope));
    }

    /**
     * Shared scratch points that are written and then read right away; their values mean nothing
     * between calls, and builds running at the same time would overwrite each other.
     */
    public static final PointF2 ctrlPoint1 = PointF2.getInstance(), ctrlPoint2 = PointF2.getInstance(), tmpPoint = PointF2.getInstance(0, 0);

}
