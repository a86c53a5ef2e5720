/*
 * Turns the laid-out bubble records in bubbleGroups into drawable shapes for the packed-bubble
 * plot layer. Each record's layout coordinates and radius are mapped to pixels through the plot
 * transformers. A marker shape is then created with the data set's style or a fixed fallback
 * style, and a value label is attached when it fits inside the bubble. The finished shapes replace
 * the layer's content, after which the pre-render callback and a one-shot completion task run. The
 * loader subclass fills bubbleGroups before calling buildShapes.
 */
package app.chart.data;

import android.graphics.Paint;
import android.graphics.RectF;
import android.util.Log;

import com.zoho.charts.plot.charts.ChartBase;
import com.zoho.charts.plot.charts.ChartView;
import com.zoho.charts.plot.utils.ChartUtils;
import com.zoho.charts.plot.utils.PointF2;
import com.zoho.charts.plot.utils.PooledPoint;
import com.zoho.charts.plot.utils.Transformer;

import chart.data.DataSet;
import chart.data.Entry;
import app.chart.axis.LabelFormatter;
import chart.item.BubbleItem;
import chart.item.DataItemBase;
import chart.item.ShapeStyle;
import options.PackedBubbleOptions;
import chart.render.ElementFactory;
import chart.render.LabelRenderer;
import chart.render.RendererDefaults;
import app.chart.shape.AnimatedItem;
import app.chart.shape.BaseLayer;
import app.chart.shape.ElementGroup;
import app.chart.shape.SeriesContainer;
import app.chart.shape.TextShape;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class PackedBubbleRenderer {
    /**
     * Keyed by data set index; each map holds name, radius, x, y, value and indexArray as written
     * by the loader's callback.
     */
    public final HashMap<Integer, List<Map<String, Object>>> bubbleGroups = new HashMap<>();
    public final ChartView chart;
    /**
     * Starts as a redraw of the chart; buildShapes runs it once and then clears it, so later
     * builds do not redraw through it unless it is set again.
     */
    public Runnable onComplete;

    public PackedBubbleRenderer(ChartView chartView) {
        this.chart = chartView;
        this.onComplete = new InvalidateTask(chartView);
    }

    public final void buildShapes() {
        HashMap<Integer, List<Map<String, Object>>> groups = this.bubbleGroups;
        // One shared paint is reconfigured per data set and used to measure and draw value labels;
        // for keys without a data set it keeps the previous settings.
        Paint paint = RendererDefaults.defaultPaint;
        ChartView chartView = this.chart;
        BaseLayer baseLayer = (SeriesContainer) chartView.getPlotObjects().get(ChartView.ChartType.PACKED_BUBBLE);
        ElementGroup elementGroup = new ElementGroup();
        ArrayList arrayList = new ArrayList();
        try {
            // A single size point is reused for every bubble: it is assigned to the style once per
            // group and its fields are overwritten before each shape is created.
            PooledPoint bubbleSize = PooledPoint.obtain(0.0f, 0.0f);
            PointF2 labelAnchor = PointF2.getInstance(0.5f, 0.5f);
            for (Integer key : groups.keySet()) {
                int setIndex = key;
                if (setIndex >= 0 && chartView.getData().getDataSetByIndex(setIndex) != null) {
                    break;
                }
            }
            PackedBubbleOptions options = (PackedBubbleOptions) chartView.getPlotOptions().get(ChartView.ChartType.PACKED_BUBBLE);
            for (Integer key : groups.keySet()) {
                int setIndex = key;
                // In FLAT layout any records under set index -1, the index given to the root node,
                // produce no shape.
                if (setIndex == -1 && options.layoutType == PackedBubbleOptions.LayoutType.FLAT) {
                    continue;
                }
                DataSet dataSet = chartView.getData().getDataSetByIndex(setIndex);
                ShapeStyle style;
                float offsetX;
                float offsetY;
                if (dataSet != null) {
                    DataItemBase dataItem = (BubbleItem) dataSet.dataItem;
                    PointF2 labelOffset = dataSet.labelOffset;
                    style = dataItem.marker;
                    paint.setTextSize(dataSet.textSize);
                    paint.setTypeface(dataSet.typeface);
                    paint.setColor(dataSet.getTextColor());
                    paint.setTextAlign(Paint.Align.LEFT);
                    offsetX = ChartUtils.scale(labelOffset.x);
                    offsetY = ChartUtils.scale(labelOffset.y);
                } else {
                    style = new ShapeStyle();
                    style.fillColor = -7829368;
                    style.fillAlpha = 100;
                    style.strokeColor = -7829368;
                    style.strokeAlpha = 200;
                    style.shapeType = AnimatedItem.ShapeType.CIRCLE;
                    style.strokeWidth = 1;
                    offsetX = 0.0f;
                    offsetY = 0.0f;
                }
                style.size = bubbleSize;
                float strokeWidth = style.strokeWidth;
                for (Map<String, Object> map : groups.get(key)) {
                    float radius = ((Integer) map.get("radius")).intValue();
                    Double value = (Double) map.get("value");
                    double doubleValue = value;
                    Transformer transformerX = chartView.getPlotTransformerX();
                    float x = transformerX.transform(((Integer) map.get("x")).intValue());
                    float y = chartView.getPlotTransformerY().transform(((Integer) map.get("y")).intValue());

                    // Bubble width in pixels, less the stroke
                    Transformer widthTransformer = chartView.getPlotTransformerX();
                    // The two edges x ± radius are mapped through the transformer's value and
                    // offset matrices, and the span less the stroke becomes the drawn width; for
                    // example a 40-pixel span with stroke width 1 gives 39.
                    float right = widthTransformer.transformDistance(x + radius);
                    float left = widthTransformer.transformDistance(x - radius);
                    RectF widthRect = new RectF(left, 0.0f, right, 0.0f);
                    widthTransformer.valueMatrix.mapRect(widthRect);
                    widthTransformer.offsetMatrix.mapRect(widthRect);
                    float stroke = strokeWidth;
                    bubbleSize.pointX = widthRect.width() - stroke;

                    // Bubble height in pixels, less the stroke
                    Transformer transformerY = chartView.getPlotTransformerY();
                    float top = transformerY.transformDistance(radius + y);
                    float bottom = transformerY.transformDistance(y - radius);
                    // The y edges are placed on the rect's horizontal axis so width() measures
                    // their span after mapping, the same way as for the width.
                    RectF heightRect = new RectF(bottom, 0.0f, top, 0.0f);
                    transformerY.valueMatrix.mapRect(heightRect);
                    transformerY.offsetMatrix.mapRect(heightRect);
                    bubbleSize.pointY = heightRect.width() - stroke;

                    AnimatedItem create = ElementFactory.create(style, x, y, 0.0f);
                    String name = (String) map.get("name");
                    List indexArray;
                    Entry entry;
                    // indexArray is the path built by the loader: the first index picks the entry
                    // in the data set and each further one picks a child, so [2, 1] resolves to
                    // child 1 of entry 2.
                    if (dataSet != null && name != null && (indexArray = (List) map.get("indexArray")).size() > 0) {
                        entry = dataSet.getEntryForIndex((Integer) indexArray.get(0));
                        for (int i = 1; i < indexArray.size(); i++) {
                            entry = entry.childEntries.get((Integer) indexArray.get(i));
                        }
                    } else {
                        entry = null;
                    }
                    if (dataSet != null) {
                        LabelFormatter labelFormatter = chartView.labelFormatter;
                        String setName = dataSet.label;
                        // When a data set exists, the shape label is built from that set's
                        // position in the chart's data sets and its label, not from the entry.
                        create.setLabel(labelFormatter.format(chartView.getData().dataSets.indexOf(dataSet), setName));
                        create.alpha = style.fillAlpha;
                    } else if (entry != null) {
                        create.setLabel(chartView.getEntryLabel(entry));
                        create.alpha = style.fillAlpha;
                    }
                    create.entry = entry;
                    // A value label needs drawValues on and a numeric value, so NaN, which comes
                    // from a null value in the reply, never gets one.
                    if (dataSet != null && (dataSet.drawValues && !Double.isNaN(doubleValue))) {
                        boolean vertical = chartView.rotated;
                        // Both text dimensions are checked against the bubble width; for example
                        // text 24 by 12 in a 30-wide bubble is drawn, while text 36 wide is
                        // dropped.
                        float maxSize = bubbleSize.pointX;
                        String format = dataSet.getValueFormatter().formatDouble(value);
                        PooledPoint zeroSize = RendererDefaults.zeroSize;
                        ChartUtils.calcTextSize(paint, format, zeroSize);
                        TextShape valueLabel;
                        // The value is only drawn when it fits inside the bubble
                        if (!(zeroSize.pointX > maxSize) && !(zeroSize.pointY > maxSize)) {
                            // A rotated chart swaps the x and y positions and turns the label by
                            // 90 degrees.
                            if (vertical) {
                                valueLabel = LabelRenderer.createLabel(format, y + offsetY, x + offsetX, labelAnchor, 90.0f, Float.NaN, paint);
                            } else {
                                valueLabel = LabelRenderer.createLabel(format, x + offsetX, y + offsetY, labelAnchor, 0.0f, Float.NaN, paint);
                            }
                        } else {
                            valueLabel = null;
                        }
                        if (valueLabel != null) {
                            create.addChild(valueLabel);
                        }
                    }
                    arrayList.add(create);
                }
            }
        } catch (Exception e) {
            // Any exception ends the build early, yet the shapes created so far are still
            // installed below.
            Log.e("packed bubble", "error on creating shapes for packed bubble in generator");
        }
        // The new group replaces the layer's content on every call, so bubbles from an earlier
        // layout disappear.
        elementGroup.children = arrayList;
        baseLayer.content = elementGroup;
        if (chartView.getPreRenderCallBack() != null) {
            ChartBase.PreRenderCallback preRenderCallBack = chartView.getPreRenderCallBack();
            chartView.getPlotObjects();
            preRenderCallBack.onPreRender();
        }
        Runnable task = this.onComplete;
        if (task != null) {
            task.run();
            this.onComplete = null;
        }
    }
}
