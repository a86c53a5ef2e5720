/*
 * Builds the heat map's cell rectangles and their optional value labels, and works out the value
 * range of one entry column. generateBars reads the plot coordinates prepared by the chart view,
 * sizes each cell from a value column, maps the cell through the X and Y plot transformers, drops
 * cells outside the viewport and stores the result in the heat map sheet layer. addValueLabel is
 * called on each finished cell and measures text with the shared static textPaint, whose text size
 * generateBars sets for each data set first. The static paint, bounds and point are scratch
 * objects shared by every call and are overwritten on each label.
 */
package chart.render;

import android.graphics.Paint;
import android.graphics.Rect;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import app.chart.shape.ElementGroup;
import app.chart.shape.SheetLayer;
import app.chart.shape.SizedRectShape;
import app.chart.shape.Shape;
import app.chart.shape.TextShape;
import app.chart.axis.LabelFormatter;
import app.chart.drawer.ShapeDrawer;
import charts.style.LineStyle;
import chart.data.DataSet;
import chart.data.Entry;
import chart.item.AreaStyle;
import com.zoho.charts.plot.charts.ChartView;
import com.zoho.charts.plot.utils.ChartUtils;
import com.zoho.charts.plot.utils.DoublePair;
import com.zoho.charts.plot.utils.PointF2;
import com.zoho.charts.plot.utils.PooledPoint;
import com.zoho.charts.plot.utils.Transformer;

public final class HeatMapRenderer extends LabelRenderer {

    public static final Paint textPaint = new Paint();
    public static final Rect textBounds = new Rect();
    /**
     * Receives the rotated text size from ChartUtils for each label; its pointX and pointY are
     * read straight after being written.
     */
    public static final PooledPoint origin = PooledPoint.obtain(0F, 0F);

    /**
     * Reads the cell's Entry from its tag, so the shape must already carry its Entry, and replaces
     * any existing children of the cell with a list holding just the one label.
     */
    public static void addValueLabel(ChartView chartView, DataSet dataSet, SizedRectShape sizedRectShape) {

        ArrayList<Shape> children = new ArrayList<>();

        int angle = chartView.rotated ? 90 : 0;

        float textSize = dataSet.textSize;

        String data;
        Entry entry = (Entry) sizedRectShape.tag;
        // The label shows the entry's last value; on a linear color scale the value object is
        // formatted as it is, on other scales its string form is formatted.
        if (chartView.getColorAxis().scaleType == LabelFormatter.ScaleType.LINEAR) {
            data = dataSet.getValueFormatter().formatObject(entry.values.get(entry.values.size() - 1));
        } else {
            data = dataSet.getValueFormatter().formatObject(entry.values.get(entry.values.size() - 1).toString());
        }

        HeatMapRenderer.textPaint.getTextBounds(data, 0, data.length(), HeatMapRenderer.textBounds);
        float textWidth = HeatMapRenderer.textBounds.width();
        float textHeight = HeatMapRenderer.textBounds.height();
        // The text's width and height are turned into the size of the box it fills at 0 or 90
        // degrees and written into origin.
        ChartUtils.getSizeOfRotatedRectangleByDegrees(textWidth, textHeight, angle, HeatMapRenderer.origin);


        // A label is dropped when the cell's extent along the text is smaller than the text's
        // extent plus 4 dp, unless the style is smooth, which keeps every label.
        float minimumPadding = ChartUtils.convertDpToPixel(4F);

        LineStyle lineStyle = (LineStyle)chartView.getPlotOptions().get(ChartView.ChartType.HEAT_MAP);
        float x;
        float y;
        float length;
        PointF2 anchor;
        if (chartView.rotated) {
            // for smooth don't filter based on value
            if (!lineStyle.smooth && Math.abs(sizedRectShape.height) < origin.pointY + minimumPadding) {
                return;
            }
            length = sizedRectShape.height;
            x = sizedRectShape.getCenterX();
            anchor = new PointF2(0f, 0.5f);
            y = sizedRectShape.getCenterY();
        } else {
            // for smooth don't filter based on value
            if (!lineStyle.smooth && Math.abs(sizedRectShape.width) < origin.pointX + minimumPadding) {
                return;
            }
            length = sizedRectShape.width;
            y = sizedRectShape.getCenterY();
            anchor = new PointF2(0.5f, 0f);
            x = sizedRectShape.getCenterX();
        }

        // In the rotated chart the length given is the cell's height and the anchor is (0, 0.5);
        // otherwise it is the width with anchor (0.5, 0).
        TextShape shape = LabelRenderer.createLabel(data, x, y, anchor, angle, length, textPaint);
        shape.rotation = angle;
        shape.id = "label";
        shape.textSize = textSize;
        shape.typeface = dataSet.typeface;
        shape.setFillColor(dataSet.getTextColor());

        children.add(shape);
        sizedRectShape.children = children;
    }

    /**
     * Scans visible entries of enabled data sets for the given column and skips NaN; a value that
     * is not a Double fails the cast. min starts at 0, so the result is never above 0, and with no
     * values it is 0.
     */
    public static double getMinValue(int index, ArrayList<DataSet> dataSets) {
        double max = -1.7976931348623157E308;
        double min = 0;
        for(DataSet dataSet : dataSets) {
            if(!dataSet.enabled) continue;
            for(Entry entry : dataSet.entries) {
                if(!entry.visible) continue;
                double val = (Double) entry.values.get(index);
                if(Double.isNaN(val)) continue;
                if(val > max) max = val;
                if(val < min) min = val;
            }
        }
        return min;
    }

    /**
     * Returns the largest non-NaN value of the column over visible entries of enabled data sets,
     * or -Double.MAX_VALUE when there are none.
     */
    public static double getMaxValue(int index, ArrayList<DataSet> dataSets) {
        double max = -1.7976931348623157E308;
        for(DataSet dataSet : dataSets) {
            if(!dataSet.enabled) continue;
            for(Entry entry : dataSet.entries) {
                if(!entry.visible) continue;
                double val = (Double) entry.values.get(index);
                if(Double.isNaN(val)) continue;
                if(val > max) max = val;
            }
        }
        return max;
    }

    public static void generateBars(ChartView chartView) {

        SheetLayer sheetLayer = (SheetLayer)chartView.getPlotObjects().get(ChartView.ChartType.HEAT_MAP);

        LineStyle lineStyle = (LineStyle) chartView.getPlotOptions().get(ChartView.ChartType.HEAT_MAP);

        ElementGroup group = new ElementGroup();

        ArrayList<Shape> children = new ArrayList<>();

        // The outer loop only finds the first data set that is not hidden; the inner loop over
        // every data set index does the work, and the break after it ends the outer loop.
        for (DataSet dataSet : chartView.getData().getDataSetsByType(ChartView.ChartType.HEAT_MAP)) {
            if (dataSet.hidden) continue;

            try {
                final Transformer transformer = chartView.getPlotTransformerX();
                // Half the style's line width is the largest cell radius; sized cells range from
                // 20% to 100% of it. With a line width of 10, half is 5, the smallest radius 1 and
                // the extra span 4.
                double lineWidth = 0.5f * lineStyle.lineWidth;
                double size = 0.2f * lineWidth;
                double extraSize = 0.8f * lineWidth;
                boolean finalIsVertical = chartView.rotated;
                HashMap<Integer, HashMap<Integer, LinkedHashMap<Integer, double[]>>> bubbleSeriesCoordinates = chartView.getFinalYDataValues();

                ArrayList<DataSet> sd = chartView.getData().getDataSetsByType(ChartView.ChartType.HEAT_MAP);
                // The style's lineColor is used as the index of the entry column that sizes cells;
                // a negative index gives every cell the full half width and skips the range scan.
                int radiusIndex = lineStyle.lineColor;
                DoublePair radiusPair;
                if (radiusIndex > -1)
                    radiusPair = new DoublePair(getMinValue(radiusIndex, sd), getMaxValue(radiusIndex, sd));
                else radiusPair = new DoublePair(0, 0);
                for (int j = 0; j < chartView.getData().getDataSetCount(); ++j) {
                    DataSet set = chartView.getData().getDataSetByIndex(j);
                    // Sets the shared paint's text size before any label of this data set is
                    // measured in addValueLabel.
                    HeatMapRenderer.textPaint.setTextSize(set.textSize);
                    if (set.chartType == ChartView.ChartType.HEAT_MAP) {
                        if (set.hidden) continue;
                        if (!set.enabled) continue;
                        Transformer trans = chartView.getPlotTransformerY();
                        // Coordinates come from the first map of the chart view's final values,
                        // keyed by data set index and then by entry index; an index with no map is
                        // skipped.
                        LinkedHashMap<Integer, double[]> coordinates = bubbleSeriesCoordinates.get(0).get(j);
                        if (coordinates == null) continue;
                        AreaStyle areaSheet = set.areaStyle;
                        ShapeDrawer barRenderer = null;
                        if (areaSheet != null)
                            barRenderer = areaSheet.renderer;
                        Iterator iterator = coordinates.entrySet().iterator();

                        while (iterator.hasNext()) {
                            Map.Entry<Integer, double[]> entry = (Map.Entry) iterator.next();

                            // Negative keys, missing entries and NaN x or y give no cell.
                            if (entry.getKey() < 0) continue;
                            Entry entryObject = set.getEntryForIndex(entry.getKey());
                            if (entryObject == null) continue;
                            if (Double.isNaN(entry.getValue()[0])) continue;
                            if (Double.isNaN(entry.getValue()[1])) continue;

                            SizedRectShape barShape = new SizedRectShape();


                            double xValue = entry.getValue()[0];
                            double yValue = entry.getValue()[1];

                            double radius = lineWidth;
                            if (radiusIndex > -1) {
                                Double radiusValue = Double.parseDouble(entryObject.values.get(radiusIndex).toString());
                                // A NaN value gets the smallest radius. Otherwise it is scaled
                                // into the column's range: with range 0 to 10 and value 5, the
                                // fraction is 0.5 and the radius 1 + 0.5 × 4 = 3. An empty range
                                // gives fraction 0 and the smallest radius.
                                if (Double.isNaN(radiusValue))
                                    radius = size;
                                else {
                                    double calculatedValue = 0;
                                    if (radiusPair.first != radiusPair.second)
                                        calculatedValue = (radiusValue - radiusPair.first) / (radiusPair.second - radiusPair.first);
                                    radius = size + (calculatedValue * extraSize);
                                }
                            }

                            float endX = (float) (xValue + radius);
                            float startY = (float) (yValue - radius);
                            float endY = (float) (yValue + radius);
                            float startX = (float) (xValue - radius);

                            // The cell's corners are mapped to pixels, X by the X transformer and
                            // Y by the Y transformer; the transform can flip their order.
                            startX = transformer.transform(startX);
                            endY = trans.transform(endY);
                            startY = trans.transform(startY);
                            endX = transformer.transform(endX);

                            // These arithmetic swaps leave startX as the smaller X and startY as
                            // the larger Y, so the width and height below are not negative.
                            if (startX > endX) {
                                startX += endX;
                                endX = startX - endX;
                                startX = startX - endX;
                            }

                            if (startY < endY) {
                                endY += startY;
                                startY = endY - startY;
                                endY = endY - startY;
                            }

                            float barWidth = endX - startX;
                            float barHeight = startY - endY;

                            float right = startX + barWidth;
                            // A cell is kept only if its horizontal span is within the viewport's
                            // bounds, tested against top and bottom in the rotated chart and
                            // against left and right otherwise.
                            if (finalIsVertical) {
                                if (!(chartView.getViewPortHandler().isInBoundsTop(right) && chartView.getViewPortHandler().isInBoundsBottom(startX)))
                                    continue;
                            } else if (!(chartView.getViewPortHandler().isInBoundsLeft(right) && chartView.getViewPortHandler().isInBoundsRight(startX)))
                                continue;

                            // In the rotated chart the pixel axes swap: the Y span becomes the
                            // cell's left and width and the X span its top and height.
                            if (finalIsVertical) {
                                barShape.left = endY;
                                barShape.top = startX;
                                barShape.width = barHeight;
                                barShape.height = barWidth;
                            } else {
                                barShape.left = startX;
                                barShape.top = endY;
                                barShape.width = barWidth;
                                barShape.height = barHeight;
                            }

                            barShape.id = "bar";
                            barShape.tag = entryObject;
                            barShape.setFillColor(chartView.getEntryColor(set, entryObject));

                            // The fill color and tag are set before the label is added, since
                            // addValueLabel reads the Entry from the tag.
                            if (set.drawValues) addValueLabel(chartView, set, barShape);

                            if (barRenderer != null)
                                barShape.drawer = barRenderer;

                            children.add(barShape);

                        }
                    }
                }
            } catch (Exception e) {
                // Any exception, such as a failed cast while reading values, stops building cells;
                // the cells made before it are still stored below.
                Log.e("generatingHeatMapSeries", e.getMessage());
            }

            // one pass builds the bars of every heat map data set
            break;
        }

        // The layer's content is replaced even when no cell was built, leaving an empty group.
        group.children = children;
        sheetLayer.content = group;
    }
}
