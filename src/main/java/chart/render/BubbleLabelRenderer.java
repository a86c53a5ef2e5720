/*
 * Builds the element tree for bubble charts: one marker element for each visible, on-screen entry
 * of the bubble data sets, plus value labels over bubbles large enough to hold them. drawValues
 * first scans the entries to find the range of the size values. It then transforms each data set's
 * column 0 and 1 values from the chart's final Y data into pixels and sizes each bubble from where
 * its value falls in that range. Label shapes come from LabelRenderer.placeLabel. Everything ends
 * up in an ElementGroup set as the content of the bubble plot layer. The static paint and
 * text-size point are reused and overwritten on every call.
 */
package chart.render;

import android.graphics.Paint;
import android.graphics.RectF;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.chart.shape.BaseLayer;
import app.chart.shape.Element2;
import app.chart.shape.ElementGroup;
import app.chart.shape.KeyLayer;
import app.chart.shape.Layer;
import app.format.NumberFormatter;
import charts.style.ColorStyle;
import chart.data.DataSet;
import chart.data.Entry;
import chart.item.BubbleItem;
import chart.item.DataItemBase;
import com.zoho.charts.plot.charts.ChartView;
import com.zoho.charts.plot.utils.ChartUtils;
import com.zoho.charts.plot.utils.LabelCache;
import com.zoho.charts.plot.utils.PointF2;
import com.zoho.charts.plot.utils.PooledPoint;
import com.zoho.charts.plot.utils.ViewPortHandler;

public final class BubbleLabelRenderer extends LabelRenderer {

    /**
     * Shared paint, reset to each data set's text size, typeface and colour before that set's
     * labels are measured and placed.
     */
    public static final Paint textPaint = new Paint();
    /**
     * Reused output buffer for ChartUtils.calcTextSize; its pointX and pointY hold the width and
     * height of the last measured label.
     */
    public static final PooledPoint originPoint = PooledPoint.obtain(0.0F, 0.0F);

    /**
     * Rebuilds the bubble layer's content from the current data. The plot object stored for BUBBLE
     * must be a KeyLayer or the cast fails, and when every bubble data set is hidden the layer
     * still receives an empty group.
     */
    public static void drawValues(ChartView chartView) {

        HashMap<ChartView.ChartType, Layer> plotObj = chartView.getPlotObjects();
        BaseLayer keyLayer = (KeyLayer) plotObj.get(ChartView.ChartType.BUBBLE);
        ElementGroup elementGroup = new ElementGroup();
        ArrayList children = new ArrayList<>();
        // only the first non-hidden bubble data set triggers the build
        for (DataSet bubbleSet : chartView.getData().getDataSetsByType(ChartView.ChartType.BUBBLE)) {
            // bubbleSet is used only for this hidden check; the passes below walk every bubble
            // data set themselves.
            if (bubbleSet.hidden) continue;
            List allDataSets = chartView.getData().dataSets;
            // Index into each entry's values list of the value that sizes the bubble.
            int colorIndex = ((ColorStyle) chartView.getPlotOptions().get(ChartView.ChartType.BUBBLE)).valueIndex;
            HashMap finalYDataValues = chartView.getFinalYDataValues();
            double value;

            // lowestYData starts at 0 rather than at the largest double, so the range always
            // reaches down to zero: with values 20 to 50 the lower bound stays 0.
            double lowestYData = 0;
            double highestYData = -Double.MAX_VALUE;
            for (DataSet ds : chartView.getData().getDataSetsByType(ChartView.ChartType.BUBBLE)) {
                if (!ds.visible) {
                    continue;
                }
                for (Entry e : ds.entries) {
                    if (!e.visible) continue;
                    // A missing value is treated as NaN and, like a NaN, is left out of the range.
                    if (e.values.get(colorIndex) == null) {
                        value = Double.NaN;
                    } else {
                        value = (Double) e.values.get(colorIndex);
                    }
                    if (Double.isNaN(value)) continue;
                    if ((value) > highestYData) {
                        highestYData = value;
                    }
                    if ((value) < lowestYData) {
                        lowestYData = value;
                    }
                }
            }
            // Second pass over the same entries for the largest valid value, with a one-element
            // array holding the running maximum; with no valid value it stays at
            // -Double.MAX_VALUE.
            double[] maxVal = {-Double.MAX_VALUE};
            for (DataSet ds : chartView.getData().getDataSetsByType(ChartView.ChartType.BUBBLE)) {
                if (!ds.visible) {
                    continue;
                }
                for (Entry e : ds.entries) {
                    if (!e.visible) continue;
                    if (e.values.get(colorIndex) == null) continue;
                    value = (Double) e.values.get(colorIndex);
                    if (Double.isNaN(value) || !(value > maxVal[0])) continue;
                    maxVal[0] = value;
                }
            }
            double maxaxisvalue = maxVal[0];
            ColorStyle colorStyle = (ColorStyle) chartView.getPlotOptions().get(ChartView.ChartType.BUBBLE);
            boolean useLabelCache = chartView.useLabelCache;
            boolean isVertical = chartView.rotated;
            try {
                ArrayList labels = new ArrayList<>();
                // Works on a copy of the content rectangle, so widening it by padding leaves the
                // view port's own rectangle unchanged.
                RectF bounds = new RectF(chartView.getViewPortHandler().contentRect);
                float padding = 0 * 0;
                bounds.left -= padding;
                bounds.right += padding;
                // i runs over every data set, not just bubble sets, because the final Y data map
                // is keyed by a set's position in the full list.
                for (int i = 0; i < allDataSets.size(); ++i) {
                    DataSet dataSet = (DataSet) allDataSets.get(i);
                    ChartView.ChartType type = dataSet.chartType;
                    PointF2 labelOffset = dataSet.labelOffset;
                    if (type != ChartView.ChartType.BUBBLE)
                        continue;
                    if (!dataSet.visible) {
                        continue;
                    } else if (dataSet.hidden) {
                        continue;
                    }
                    HashMap<Entry, String> labelStringMap;
                    // Column 0 of each stored value gives the point's x and column 1 its y, in the
                    // map's value order; a set with no points is skipped.
                    HashMap yValues = (HashMap) ((HashMap) finalYDataValues.get(0)).get(i);
                    double[] xData = ChartUtils.extractColumn(0, yValues.values());
                    double[] yData = ChartUtils.extractColumn(1, yValues.values());
                    if (xData.length == 0 || yData.length == 0) continue;
                    // Cached label strings are read only when useLabelCache is set; when the cache
                    // has nothing for this set an empty map is used, so every lookup yields null
                    // and no label is added.
                    if ((labelStringMap = LabelCache.cache.get(dataSet)) == null) {
                        labelStringMap = new HashMap<>(0);
                    }
                    DataItemBase bubbleItem = (BubbleItem) dataSet.shapeStyle;
                    float[] xCoOrd = chartView.getPlotTransformerX().transformValues(xData);
                    float[] yCoOrd = chartView.getPlotTransformerY().transformValues(yData);
                    PointF2 dup = PointF2.getInstance();
                    textPaint.setTextSize(dataSet.textSize);
                    textPaint.setTypeface(dataSet.typeface);
                    textPaint.setColor(dataSet.getTextColor());
                    textPaint.setTextAlign(Paint.Align.LEFT);
                    float offsetX = ChartUtils.convertDpToPixel(labelOffset.x);
                    float offsetY = ChartUtils.convertDpToPixel(labelOffset.y);
                    final NumberFormatter formatter = dataSet.getValueFormatter();
                    // pointIndex walks the transformed arrays and advances only for visible
                    // entries, so those arrays must hold one point per visible entry, in entry
                    // order.
                    int pointIndex = 0;
                    for (int j = 0; j < dataSet.entries.size(); j++) {
                        // Anchor (0.5, 0.5) centres the label on the bubble's position.
                        PointF2 anchor = PointF2.getInstance(0.5f, 0.5f);
                        Entry entry = dataSet.getEntryForIndex(j);
                        if (!entry.visible) {
                            continue;
                        }

                        float x = xCoOrd[pointIndex];
                        float y = yCoOrd[pointIndex];
                        // Points with a NaN coordinate, or on or beyond the left or right edge,
                        // are skipped but still use up their slot in the coordinate arrays.
                        if (Double.isNaN(x) || Double.isNaN(y)) {
                            pointIndex++;
                            continue;
                        }
                        if (x <= bounds.left || x >= bounds.right) {
                            pointIndex++;
                            continue;
                        }

                        ChartUtils.setPoint(chartView.rotated, dup, x, y);
                        float bubbleSize;
                        // Unboxing needs a value at the style's index; a null there throws, and
                        // the catch below logs it, so line-up of labels for this pass is never
                        // stored.
                        Double doubleVal = (Double) entry.values.get(colorStyle.valueIndex);
                        if (Double.isNaN(doubleVal.doubleValue())) {
                            double zero = 0.0F;
                            bubbleSize = (float) (zero * 0.0 + 1.0 * zero);
                        } else {
                            double rat;
                            // rat places the value within lowest to max: with lowest 0, max 50 and
                            // value 20, rat = 20 / 50 = 0.4, the weight of the linear blend of the
                            // two size terms. Equal bounds give rat 0 instead of dividing by zero.
                            if (lowestYData == maxaxisvalue) {
                                rat = 0.0;
                            } else {
                                rat = (doubleVal - lowestYData) / (maxaxisvalue - lowestYData);
                            }
                            double minSize = 0.0F;
                            bubbleSize = (float) (rat * minSize + (1.0 - rat) * minSize);
                        }

                        // The style's marker is changed in place to a square size of bubbleSize,
                        // and the element is created from it straight away at the bubble's pixel
                        // position.
                        bubbleItem.marker.size = PooledPoint.obtain(bubbleSize, bubbleSize);
                        Element2 el = ElementFactory.create(bubbleItem.marker, dup.x, dup.y, 0.0F);

                        if (dataSet.drawValues) {
                            String text;
                            // Text comes from the cached strings when enabled, otherwise from
                            // formatting the entry's y value.
                            if (useLabelCache) {
                                text = labelStringMap.get(entry);
                            } else {
                                text = formatter.formatObject(entry.yValue);
                            }

                            if (text != null) {
                                PooledPoint dims = originPoint;
                                ChartUtils.calcTextSize(textPaint, text, dims);
                                // A label is kept only when both its measured width and height are
                                // below the bubble size.
                                if (dims.pointX < bubbleSize && dims.pointY < bubbleSize) {
                                    ViewPortHandler viewPortHandler = chartView.getViewPortHandler();
                                    // On a vertical chart the label position passes y before x and
                                    // the text is turned by 90 degrees; each offset stays with its
                                    // own coordinate.
                                    if (isVertical) {
                                        labels.add(LabelRenderer.placeLabel(text,
                                                y + offsetY, x + offsetX, anchor,
                                                90, dims.pointX,
                                                textPaint, viewPortHandler, isVertical));
                                    } else {
                                        labels.add(LabelRenderer.placeLabel(text,
                                                x + offsetX, y + offsetY,
                                                anchor, 0, dims.pointX,
                                                textPaint, viewPortHandler, isVertical));
                                    }
                                }
                            }
                        }
                        pointIndex++;
                        // The tag links the element back to its entry.
                        el.tag = entry;
                        children.add(el);
                    }
                }
                elementGroup.overlayChildren = labels;
            } catch (Exception e) {
                // Any failure ends processing of the remaining data sets; elements already
                // collected are still attached below.
                Log.e("generating line", e.getMessage());
            }
            break;
        }
        elementGroup.children = children;
        keyLayer.content = elementGroup;
    }
}
