/*
 * Builds the input for a JavaScript Sankey layout from the chart's Sankey data sets and options,
 * and runs it in a hidden web view. SankeyLayoutTask collects visible entries with a source name,
 * target name and numeric value into nodes and links. It adds a view box of the content size and
 * the node options, and calls doPackLayout with these three values as script arguments. The result
 * goes to the data loader's response handler, which records the node names and builds shapes with
 * the task's pending flag. The web view and the loader share one chart view.
 */
package app.chart.data;

import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

import chart.data.ChartData;
import chart.data.DataSet;
import chart.data.Entry;
import charts.style.SankeyOptions;

import com.zoho.charts.plot.charts.ChartBase;
import com.zoho.charts.plot.charts.ChartView;
import com.zoho.charts.plot.charts.ChartView.ChartType;

/**
 * The Sankey loader (client-side) runs the packing layout algorithm with JS for Sankey charts and then sets
 * the result to shapes that get rendered on the canvas.
 */
public final class SankeyWebManager {
    /**
     * The web view used to run JS code
     */
    public final ScriptWebView scriptWebView;

    /**
     * Used for loading Sankey shapes from the result of the packing algorithm
     */
    public final SankeyDataLoader dataLoader;

    /**
     * Constructor
     * @param mView the parent ChartView of the Sankey chart
     */
    public SankeyWebManager(ChartView mView) {
        // The web view is added to the chart view as a hidden child, and the loader reads data and
        // options from that same view.
        scriptWebView = new ScriptWebView(mView);
        dataLoader = new SankeyDataLoader(mView);
    }

    /**
     * The Sankey layout task to load Sankey data to JS in the correct format and run the layout algorithm
     */
    public final class SankeyLayoutTask implements Runnable{
        /**
         * flag passed on to the shape building once the layout result arrives
         */
        public final boolean pending;

        /**
         * Constructor
         * @param pending flag passed on to the shape building once the layout result arrives
         */
        public SankeyLayoutTask(boolean pending) {
            this.pending = pending;
        }

        @Override
        public final void run() {
            ChartType chartType = ChartType.SANKEY;
            SankeyDataLoader loader = dataLoader;
            ChartBase chart = loader.chart;
            JSONObject dataJson = new JSONObject();
            Object dataObj = dataJson;
            // Breaking out of this block skips the toString step, so dataObj stays the empty
            // JSONObject. evaluateScript appends it by its string form, giving {} either way.
            dataFormat: {
                try {
                    ChartData data = chart.getData();
                    SankeyOptions sankeyOptions = (SankeyOptions) chart.getPlotOption(chartType);
                    if (data == null || sankeyOptions == null) {
                        break dataFormat;
                    }
                    int valueIndex = sankeyOptions.valueIndex;
                    if (valueIndex < 0) {
                        break dataFormat;
                    }
                    ArrayList<DataSet> dataSets = data.getDataSetsByType(chartType);
                    for (int i = 0; i < dataSets.size(); i++) {
                        DataSet dataSet = dataSets.get(i);
                        if (dataSet.visible) {
                            JSONArray nodes = new JSONArray();
                            JSONArray links = new JSONArray();
                            // node name -> position in the nodes array
                            HashMap<String, Integer> nodeIndices = new HashMap<>();
                            int lastIndex = -1;
                            for (int j = 0; j < dataSet.entries.size(); j++) {
                                Entry entry = dataSet.getEntryForIndex(j);
                                if (entry.visible) {
                                    String source = entry.name;
                                    String target = entry.targetName;
                                    // A missing or non-numeric value is read as NaN, so only this
                                    // entry is skipped below.
                                    double value;
                                    try {
                                        value = Double.parseDouble(entry.values.get(valueIndex).toString());
                                    } catch (RuntimeException e) {
                                        value = Double.NaN;
                                    }
                                    // An entry without a source or target, or whose value is NaN,
                                    // adds neither nodes nor a link.
                                    if (source != null && target != null && !Double.isNaN(value)) {
                                        // Each name is added on first sight only, taking the next
                                        // index after lastIndex. For entries A→B, A→C and B→C, the
                                        // nodes are [A, B, C] and the links are 0→1, 0→2 and 1→2.
                                        if (!nodeIndices.containsKey(source)) {
                                            JSONObject node = new JSONObject();
                                            node.put("name", source);
                                            nodes.put(node);
                                            lastIndex++;
                                            nodeIndices.put(source, lastIndex);
                                        }
                                        if (!nodeIndices.containsKey(target)) {
                                            JSONObject node = new JSONObject();
                                            node.put("name", target);
                                            nodes.put(node);
                                            lastIndex++;
                                            nodeIndices.put(target, lastIndex);
                                        }
                                        JSONObject link = new JSONObject();
                                        link.put("source", nodeIndices.get(source));
                                        link.put("target", nodeIndices.get(target));
                                        link.put("value", Double.valueOf(value));
                                        // index is the entry's position j in the data set,
                                        // counting invisible and skipped entries, so each link
                                        // points back to its entry.
                                        link.put("index", j);
                                        links.put(link);
                                    }
                                }
                            }
                            dataJson.put("nodes", nodes);
                            dataJson.put("links", links);
                        }
                    }
                } catch (Exception e) {
                    // An exception stops the scan but not the task: whatever nodes and links were
                    // put so far are still sent.
                    Log.e("SankeyWebDataManager", "error getDataInFormat " + e);
                }
                dataObj = dataJson.toString();
            }
            // The view box is [[0, 0], [width, height]] in whole pixels of the content rectangle,
            // truncated by the int cast, so a width of 320.7 becomes 320. With no Sankey options
            // it stays an empty list.
            ArrayList<ArrayList<Integer>> viewBox = new ArrayList<>();
            if ((SankeyOptions) chart.getPlotOption(chartType) != null) {
                ArrayList<Integer> origin = new ArrayList<>();
                origin.add(Integer.valueOf(0));
                origin.add(Integer.valueOf(0));
                ArrayList<Integer> size = new ArrayList<>();
                size.add(Integer.valueOf((int) chart.getViewPortHandler().contentRect.width()));
                size.add(Integer.valueOf((int) chart.getViewPortHandler().contentRect.height()));
                viewBox.add(origin);
                viewBox.add(size);
            }
            JSONObject optionsJson = new JSONObject();
            Object options = optionsJson;
            optionsFormat: {
                try {
                    SankeyOptions sankeyOptions = (SankeyOptions) chart.getPlotOption(chartType);
                    // Without Sankey options, zero node width and padding with justified alignment
                    // are sent.
                    if (sankeyOptions == null) {
                        optionsJson.put("nodeWidth", 0);
                        optionsJson.put("nodePadding", 0);
                        optionsJson.put("align", SankeyOptions.Align.JUSTIFY);
                        break optionsFormat;
                    }
                    optionsJson.put("nodeWidth", sankeyOptions.nodeWidth);
                    optionsJson.put("nodePadding", sankeyOptions.nodePadding);
                    optionsJson.put("align", sankeyOptions.align);
                } catch (Exception e) {
                    Log.e("SankeyWebDataManager", "error getSankeyOptions " + e);
                }
                options = optionsJson.toString();
            }
            // The JSON strings are appended unquoted, so the script reads them as object literals.
            // The view box list prints in the same bracketed form, for example
            // doPackLayout({...},[[0, 0], [320, 480]],{...}).
            Object[] params = {dataObj,viewBox,options};
            // The handler is an inner instance of the loader, so it fills that loader's node set
            // and builds its shapes with this task's pending flag.
            SankeyDataLoader.SankeyResponseHandler responseHandler = loader.new SankeyResponseHandler(pending);
            scriptWebView.evaluateScript("doPackLayout",params,responseHandler);
        }
    }
}
