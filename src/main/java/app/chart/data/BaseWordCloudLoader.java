/*
 * Turns jsonData, a JSON array of placed words, into text shapes in the chart's word cloud layer.
 * parseWords finds each word's data set and entry by index, converts its dp position and font size
 * to pixels, and sets rotation, typeface and a centring baseline offset. It tags each shape with
 * its entry. It then runs the chart's pre-render callback and the onDataReady callback, and
 * redraws the chart when asked. A null jsonData leaves an empty group in the layer.
 */
package app.chart.data;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.chart.shape.BaseLayer;
import app.chart.shape.ElementGroup;
import app.chart.shape.Layer;
import app.chart.shape.Shape;
import app.chart.shape.TextShape;
import app.chart.shape.TooltipContainer;
import app.chart.drawer.ShapeDrawer;
import charts.style.GridStyle;
import chart.data.ChartData;
import chart.data.DataSet;
import chart.data.Entry;
import chart.item.TextStyle;

import com.zoho.charts.plot.charts.ChartBase;
import com.zoho.charts.plot.charts.ChartView;
import com.zoho.charts.plot.charts.ChartView.ChartType;
import com.zoho.charts.plot.utils.ChartUtils;
import com.zoho.charts.plot.utils.Transformer;

public abstract class BaseWordCloudLoader {

    /**
     * The {@link ChartView} where the {@link ChartType#WORD_CLOUD} chart resides in
     */
    public final ChartView chart;

    /**
     * Callback to run after the word cloud data has been parsed
     */
    public Runnable onDataReady;

    /**
     * A paint to help calculate the baseline offset to center each text label in the label container rectangle
     */
    public static final TextPaint textPaint = new TextPaint();

    /**
     * JS string response containing the word tags data to be parsed
     */
    public String jsonData = null;

    /**
     * Constructor
     * @param chartView the chart the word cloud data loader is associated with
     */
    public BaseWordCloudLoader(ChartView chartView) {
        chart = chartView;
        // The default data-ready step only redraws the chart. parseWords clears the field after
        // running it, so it fires on the first parse only.
        onDataReady = new InvalidateCallback(chartView);
    }

    /**
     * Parse the word cloud data using {@link JSONArray} and then sets them into the word cloud container
     * @param invalidate flag to determine if the chart should be invalidated afterwards
     */
    public final void parseWords(boolean invalidate) {
        String words = jsonData;
        HashMap<ChartType, Layer> plotObjects = chart.getPlotObjects();
        BaseLayer container = (TooltipContainer) plotObjects.get(ChartType.WORD_CLOUD);
        GridStyle options = (GridStyle) chart.getPlotOption(ChartType.WORD_CLOUD);
        try {
            ElementGroup group = new ElementGroup();
            // A fresh empty group replaces the old content first, so earlier shapes are dropped
            // even when words is null.
            container.content = group;
            if (words != null) {
                ArrayList<Shape> textShapes = new ArrayList<>();
                JSONArray jsonArray = new JSONArray(words);
                ChartData chartData = chart.getData();
                Transformer transformerX = chart.getPlotTransformerX();
                Transformer transformerY = chart.getPlotTransformerY();
                DataSet dataSet;
                Entry entry;
                TextShape textShape;
                TextStyle wordStyle;
                ShapeDrawer renderer;
                float scale = chart.getViewPortHandler().ratio;
                for (int i = 0; i < jsonArray.length(); i++) {
                    // A missing key in a word object throws JSONException and ends the whole
                    // parse.
                    JSONObject object = jsonArray.getJSONObject(i);
                    dataSet = chartData.getDataSetByIndex(object.getInt("setIndex"));
                    wordStyle = (TextStyle) dataSet.areaStyle;
                    renderer = wordStyle != null ? wordStyle.renderer : null;
                    entry = dataSet.getEntryForIndex(object.getInt("entryIndex"));
                    if (entry != null) {
                        textShape = new TextShape();
                        float left = (float) object.getDouble("x");
                        float right = (float) object.getDouble("y");
                        float x = (float) object.getDouble("fontSize");
                        // A word whose x, y and font size are all zero gets no shape.
                        if(left != 0 || right != 0 || x != 0) {
                            textShape.textSize = ChartUtils.convertDpToPixel(x) * scale;
                            String fontFamily = object.getString("fontFamily");
                            // A JSON null font family reads back as the text "null" and keeps the
                            // default typeface. Any other name is loaded from the asset file name
                            // + ".ttf".
                            if(!fontFamily.equals("null")){
                                textShape.typeface = Typeface.createFromAsset(chart.getContext().getAssets(), fontFamily+".ttf");
                            }
                            textShape.text = object.getString("text");
                            // radians to degrees
                            textShape.rotation = (float) object.getDouble("rotation") * 57.29578F;
                            // left and right hold the JSON x and y in dp. Each is converted to
                            // pixels and mapped through the plot's X or Y transformer.
                            textShape.originX = transformerX.transform(ChartUtils.convertDpToPixel(left));
                            // The paint is static and shared, so its size and typeface are set
                            // right before its metrics are read.
                            TextPaint paint = BaseWordCloudLoader.textPaint;
                            paint.setTextSize(textShape.textSize);
                            paint.setTypeface(textShape.typeface);
                            Paint.FontMetrics metrics = paint.getFontMetrics();
                            float baseHeight = Math.abs(metrics.descent - metrics.ascent);
                            // Half the text height minus the descent centres the text on originY.
                            // For ascent -30 and descent 8, the height is 38 and the offset is 19
                            // - 8 = 11.
                            float baselineOffset = baseHeight / 2 - metrics.descent;
                            textShape.originY = transformerY.transform(ChartUtils.convertDpToPixel(right));
                            textShape.baselineOffset = baselineOffset;
                            textShape.tag = entry;
                            textShape.setOffset(chart.getLabelAlignment(dataSet, entry));
                            if(renderer != null){
                                textShape.renderer = renderer;
                            }
                            textShapes.add(textShape);
                        }
                    }
                }
                // Shapes are attached only after the loop, so an exception mid-loop leaves no
                // partial set of words.
                group.children = textShapes;
            }
        } catch (JSONException e) {
            // After a parse error, the pre-render, data-ready and invalidate steps below still
            // run.
            container.content = new ElementGroup();
            Log.e("WORDCLOUDERROR", " ON PARSING WORD CLOUD DATA" + e);
        }
        if (chart.getPreRenderCallBack() != null) {
            ChartBase.PreRenderCallback preRenderCallBack = chart.getPreRenderCallBack();
            chart.getPlotObjects();
            preRenderCallBack.onPreRender();
        }
        if (onDataReady != null) {
            onDataReady.run();
            onDataReady = null;
        }
        if (invalidate) {
            chart.invalidate();
        }
    }
}
