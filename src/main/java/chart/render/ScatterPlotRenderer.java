package chart.render;

import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.chart.axis.AxisOptions;
import app.chart.shape.AxisContainer;
import app.chart.shape.BaseLayer;
import app.chart.shape.Element;
import app.chart.shape.ElementGroup;
import app.chart.shape.Shape;
import app.chart.shape.TextShape;
import chart.data.DataSet;
import chart.data.Entry;
import chart.item.DataItemBase;
import chart.item.ShapeItem;
import chart.item.ShapeStyle;
import app.format.NumberFormatter;
import com.zoho.charts.plot.charts.ChartView;
import com.zoho.charts.plot.utils.ChartUtils;
import com.zoho.charts.plot.utils.LabelCache;
import com.zoho.charts.plot.utils.PointF2;
import com.zoho.charts.plot.utils.PooledPoint;
import com.zoho.charts.plot.utils.ViewPortHandler;

/**
 * Builds bubble elements and value labels for scatter data sets into the scatter plot layer.
 */
public class ScatterPlotRenderer extends LabelRenderer {
    public static final Rect labelBounds = new Rect();
    public static final Paint labelPaint = new Paint();

    /**
     * Index range of the entries that span the current x-axis min to max.
     */
    public static final class VisibleRange {
        public int startIndex;
        public int endIndex;

        public final void computeVisibleRange(DataSet dataSet, ChartView chart) {
            double minX = chart.getXAxis().getAxisMinimum();
            double maxX = chart.getXAxis().getAxisMaximum();
            // Arithmetic swap so that minX <= maxX, e.g. 5 and 2 give 7, then 5, then 2.
            if (minX > maxX) {
                minX += maxX;
                maxX = minX - maxX;
                minX -= maxX;
            }

            Entry from = dataSet.findEntry(minX, Double.NaN, DataSet.Rounding.DOWN);
            Entry to = dataSet.findEntry(maxX, Double.NaN, DataSet.Rounding.UP);

            // A missing entry maps to 0, so with no match at either end the range is 0 to 0.
            startIndex = from == null ? 0 : dataSet.getEntryIndex(from);
            endIndex = to == null ? 0 : dataSet.getEntryIndex(to);
        }
    }


    /**
     * Bubbles go to the group's children and labels to overlayChildren. If every scatter set is
     * hidden, children is empty and overlayChildren is never set.
     */
    public static void buildScatterLabels(ChartView chart) {
        BaseLayer scatterPlotLayer = (AxisContainer) chart.getPlotObjects().get(ChartView.ChartType.SCATTER);

        List<DataSet> scatterDataSets = chart.getData().getDataSetsByType(ChartView.ChartType.SCATTER);

        //elements
        ElementGroup group = new ElementGroup();

        //labels

        List<Element> elements = new ArrayList<>();
        List<Shape> labels = new ArrayList<>();


        for (DataSet dataSet : scatterDataSets) {

            if (dataSet.hidden) continue;

            // index counts over all data sets, not only scatter ones, and keys the per-set values
            // below.
            List<DataSet> dataSets = chart.getData().dataSets;

            HashMap finalDataSets = chart.getFinalYDataValues();

            try {
                // Copy, so edits never touch the viewport's own rect.
                RectF contentRect = new RectF(chart.getViewPortHandler().contentRect);
                contentRect.left = contentRect.left - 0;
                contentRect.right = contentRect.right + 0;

                boolean horizontal = chart.rotated;
                boolean stack = chart.stack;

                for (int index = 0; index < dataSets.size(); index++) {

                    DataSet set = dataSets.get(index);

                    final ChartView.ChartType chartType = set.chartType;


                    PointF2 offset = set.offset;

                    if (chartType == ChartView.ChartType.SCATTER) {

                        // Needed again here, because the outer hidden check covered only the first
                        // scatter set.
                        if (!set.enabled || set.hidden) continue;

                        AxisOptions yAxis = chart.getYAxis(0);
                        boolean yAxisInvert = yAxis.inverted;

                        // The outer map is keyed by 0 and the inner one by the set's index in
                        // dataSets. Column 0 holds x and column 1 holds y.
                        HashMap valueMap = (HashMap) ((HashMap) finalDataSets.get(0)).get(index);

                        double[] xValues = ChartUtils.extractColumn(0, valueMap.values());
                        double[] yValues = ChartUtils.extractColumn(1, valueMap.values());

                        if (xValues.length == 0 || yValues.length == 0) continue;

                        HashMap<Entry, String> cacheMap = LabelCache.cache.get(set);
                        // The cache is read only when stacking. A set with no cache then gets no
                        // labels, because a null text is skipped.
                        if (cacheMap == null) {
                            cacheMap = new HashMap<>(0);
                        }

                        DataItemBase bubbleItem = (ShapeItem) set.dataItem;

                        float[] xPixelValues = chart.getPlotTransformerX().transformValues(xValues);
                        float[] yPixelValues = chart.getPlotTransformerY().transformValues(yValues);

                        labelPaint.setTextSize(set.textSize);
                        labelPaint.setTypeface(set.typeface);
                        labelPaint.setColor(set.getColor());

                        labelPaint.setTextAlign(Paint.Align.LEFT);

                        float xOffsetBubble = ChartUtils.scaleValue(offset.x);
                        float yOffsetBubble = ChartUtils.scaleValue(offset.y);

                        NumberFormatter bubbleFormatter = set.getValueFormatter();

                        ShapeStyle bubbleShapeStyle = bubbleItem.marker;
                        if (bubbleShapeStyle == null) continue;

                        PooledPoint bubbleSize = bubbleShapeStyle.size;

                        // The smaller side sets the label gap, e.g. a 20x14 bubble gives a padding
                        // of 7.
                        float bubbleDimen = Math.min(bubbleSize.pointX, bubbleSize.pointY);

                        PointF2 temp = PointF2.getInstance();

                        // pixel values exist only for visible entries
                        int visibleIndex = 0;
                        for (int i = 0; i < set.entries.size(); i++) {

                            Entry entry = set.getEntryForIndex(i);

                            if (!entry.visible) continue;

                            final float x = xPixelValues[visibleIndex];
                            final float y = yPixelValues[visibleIndex];

                            // Points on or beyond the left or right content edge are dropped; y is
                            // not range-checked.
                            if (Double.isNaN(x) || Double.isNaN(y)
                                    || x <= contentRect.left || x >= contentRect.right) {
                                // Still advance, so visibleIndex stays aligned with the pixel
                                // arrays.
                                visibleIndex++;
                                continue;
                            }

                            ChartUtils.setPoint(horizontal, temp, x, y);
                            Element bubble = ElementFactory.create(bubbleShapeStyle, temp.x, temp.y, 0);


                            if (set.drawLabels) {
                                PointF2 labelAlignment;
                                // Alignment y 1 puts the text's bottom at the anchor and 0 puts
                                // its top there; x works the same way sideways.
                                if (!yAxis.inverted) {
                                    if (horizontal) {
                                        labelAlignment = PointF2.getInstance(1, 0.5f);
                                    } else {
                                        labelAlignment = PointF2.getInstance(0.5f, 1);
                                    }
                                } else {
                                    if (horizontal) {
                                        labelAlignment = PointF2.getInstance(0, 0.5f);
                                    } else {
                                        labelAlignment = PointF2.getInstance(0.5f, 0);
                                    }
                                }

                                String labelText;
                                if (stack)
                                    labelText = cacheMap.get(entry);
                                else
                                    labelText = bubbleFormatter.formatDouble(entry.yValue);


                                if (labelText != null) {
                                    labelPaint.getTextBounds(labelText, 0, labelText.length(), labelBounds);

                                    float padding = bubbleDimen / 2;


                                    ViewPortHandler viewPortHandler = chart.getViewPortHandler();
                                    // This reduces to !yAxisInvert: a negative padding moves the
                                    // label toward smaller coordinates.
                                    if ((!horizontal && !yAxisInvert) || (horizontal && !yAxisInvert)) {
                                        padding = -padding;
                                    }
                                    if (horizontal) {
                                        // Horizontal charts swap the pixel coordinates and rotate
                                        // the text 90 degrees.
                                        TextShape m = placeLabel(labelText, y + padding + yOffsetBubble,
                                                x + xOffsetBubble,
                                                labelAlignment, 90,
                                                labelBounds.width(), labelPaint, viewPortHandler, horizontal);
                                        labels.add(m);

                                    } else {
                                        TextShape label = placeLabel(labelText, x + xOffsetBubble,
                                                y + padding + yOffsetBubble, labelAlignment, 0,
                                                labelBounds.width(), labelPaint, viewPortHandler, horizontal);

                                        labels.add(label);

                                    }
                                }
                            }
                            bubble.data = entry;

                            elements.add(bubble);

                            visibleIndex++;
                        }

                    }
                }

            } catch (Exception e) {
                // An exception skips every remaining set, but bubbles and labels built so far are
                // kept.
                Log.e("generating line", e.getMessage());
            }
            group.overlayChildren = labels;
            // one pass over all data sets already covers every scatter set
            break;
        }
        group.children = elements;
        scatterPlotLayer.content = group;
    }


}
