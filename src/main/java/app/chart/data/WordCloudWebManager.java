/*
 * Gathers the chart's visible word cloud entries and the grid style's sizing options into one JSON
 * payload and passes it to the getPrepareData script in a hidden web view. Each word carries its
 * label, its value and the indices of its data set and entry, which the loader later uses to find
 * the entry again. The script's result goes to the word cloud loader's response handler. The
 * handler stores it as jsonData and parses it with the task's pending flag.
 */
package app.chart.data;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONObject;

import charts.style.GridStyle;
import chart.data.ChartData;
import chart.data.DataSet;
import chart.data.Entry;
import app.format.NumberFormatter;
import chart.item.TextStyle;

import com.zoho.charts.plot.charts.ChartBase;
import com.zoho.charts.plot.charts.ChartView;
import com.zoho.charts.plot.charts.ChartView.ChartType;
import com.zoho.charts.plot.utils.ChartUtils;

/**
 * The cloud word loader (client-side) runs the packing layout algorithm with JS for word cloud charts and then sets
 * the result to shapes that get rendered on the canvas.
 */
public final class WordCloudWebManager {
    /**
     * The web view used to run JS code
     */
    public final ScriptWebView scriptWebView;

    /**
     * Used for loading the word cloud shapes from the result of the packing algorithm
     */
    public final WordCloudDataLoader wordCloudLoader;

    /**
     * Constructor
     * @param mView the parent ChartView of the cloud word
     */
    public WordCloudWebManager(ChartView mView) {
        scriptWebView = new ScriptWebView(mView);
        wordCloudLoader = new WordCloudDataLoader(mView);
    }

    /**
     * The cloud word layout task to load word cloud data to JS in the correct format and run the layout algorithm
     */
    public final class WordCloudLayoutTask implements Runnable{

        /**
         * flag passed on to the word parsing to decide if the chart gets invalidated
         */
        public final boolean pending;

        public WordCloudLayoutTask(boolean pending) {
            this.pending = pending;
        }

        @Override
        public final void run() {
            WordCloudDataLoader loader = wordCloudLoader;
            // If data or options are missing, the empty map is passed, and its string form {}
            // becomes the script argument.
            HashMap<String, Object> payload = new HashMap<>();
            Object result = payload;
            ChartBase chart = loader.chart;
            ChartData data = chart.getData();
            ChartType chartType = ChartType.WORD_CLOUD;
            GridStyle options;
            if (chart.getPlotOption(chartType) != null) {
                options = (GridStyle) chart.getPlotOption(chartType);
            } else {
                options = null;
            }
            if (data != null && options != null) {
                ArrayList<Object> words = new ArrayList<>();
                ArrayList<Object> fontFamilies = new ArrayList<>();
                Iterator iterator = data.dataSets.iterator();
                // setIndex counts every data set, including hidden ones and other chart types, so
                // it matches the position that getDataSetByIndex expects in parseWords.
                int setIndex = -1;
                while (iterator.hasNext()) {
                    DataSet dataSet = (DataSet) iterator.next();
                    setIndex++;
                    if (dataSet.chartType == chartType && dataSet.visible) {
                        // fontFamilies gets one entry per data set, in both branches here and in
                        // the else below, so it stays aligned with setIndex.
                        if ((TextStyle) dataSet.areaStyle != null) {
                            fontFamilies.add(null);
                        } else {
                            fontFamilies.add(null);
                        }
                        ArrayList<Object> setWords = new ArrayList<>();
                        NumberFormatter formatter = dataSet.getValueFormatter();
                        for (Entry entry : dataSet.entries) {
                            if (entry.visible) {
                                String name = entry.name;
                                // Hidden entries, entries without a name and entries whose y value
                                // is NaN are left out.
                                if (name != null && !Double.isNaN(entry.yValue)) {
                                    // Each word is [name, yValue, setIndex, entryIndex], with the
                                    // name passed through the data set's formatter when it has
                                    // one.
                                    ArrayList<Object> word = new ArrayList<>();
                                    if (formatter != null) {
                                        name = formatter.formatObject(name);
                                    }
                                    word.add(name);
                                    word.add(Double.valueOf(entry.yValue));
                                    word.add(Integer.valueOf(setIndex));
                                    word.add(Integer.valueOf(dataSet.getEntryIndex(entry)));
                                    setWords.add(word);
                                }
                            }
                        }
                        words.add(setWords);
                    } else {
                        fontFamilies.add(null);
                    }
                }
                payload.put("data", words);
                HashMap<String, Object> config = new HashMap<>();
                // The value range sent is 0 to the chart data's yMax.
                config.put("dataMin", 0);
                config.put("dataMax", data.yMax);
                config.put("minSize", options.minSize);
                config.put("maxSize", options.maxSize);
                config.put("interPadding", options.interPadding);
                config.put("outerPadding", options.outerPadding);
                config.put("rotation", options.rotation);
                config.put("fontFamily", fontFamilies);
                // The frame is given in dp, matching parseWords, which converts returned positions
                // and font sizes from dp back to pixels. A 1080-pixel width on a screen with three
                // pixels per dp is sent as 360.
                float width = ChartUtils.convertPixelsToDp(chart.getViewPortHandler().contentRect.width());
                float height = ChartUtils.convertPixelsToDp(chart.getViewPortHandler().contentRect.height());
                HashMap<String, Object> frame = new HashMap<>();
                frame.put("x", 0);
                frame.put("y", 0);
                frame.put("width", width);
                frame.put("height", height);
                config.put("frame", frame);
                payload.put("config", config);
                // Wrapping the JSON in JSON.stringify makes the script receive the payload as a
                // JSON string rather than an object.
                result = "JSON.stringify(" + new JSONObject(payload) + ")";
            }
            Object[] params = {result};
            WordCloudDataLoader.WordCloudResponseHandler responseHandler = loader.new WordCloudResponseHandler(pending);
            // pending reaches parseWords as its invalidate flag.
            scriptWebView.evaluateScript("getPrepareData",params, responseHandler);
        }
    }
}
