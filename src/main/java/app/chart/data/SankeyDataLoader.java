package app.chart.data;

import android.util.Log;
import android.webkit.ValueCallback;

import org.json.JSONArray;
import org.json.JSONObject;

import com.zoho.charts.plot.charts.ChartView;

/**
 * Receives the result of the Sankey layout algorithm run with JS and builds the shapes
 * that get rendered on the canvas from it.
 */
public final class SankeyDataLoader extends SankeyDataManager {

    /**
     * Constructor
     *
     * @param chartView the parent ChartView where the Sankey chart resides in
     */
    public SankeyDataLoader(ChartView chartView) {
        super(chartView);
    }

    /**
     * The response handler for processing data once the JS layout algorithm finishes running
     * and the result returned to be set on the chart
     */
    public final class SankeyResponseHandler implements ValueCallback<Object> {
        /**
         * flag passed on to the shape building
         */
        public final boolean pending;

        /**
         * Constructor
         * @param pending flag passed on to the shape building
         */
        public SankeyResponseHandler(boolean pending) {
            this.pending = pending;
        }

        /**
         * Rebuilds nodeSet and sankeyData from the layout result, then builds shapes. A null
         * result, or the text "null" that evaluateJavascript returns for a JS null, yields an
         * empty array, so shapes are still rebuilt. If parsing throws, buildShapes is skipped and
         * nodeSet may be left partly filled.
         */
        @Override
        public final void onReceiveValue(Object value) {
            try {
                nodeSet.clear();
                if (value != null && !value.equals("null")) {
                    sankeyData = new JSONArray((String) value);
                    for (int i = 0; i < sankeyData.length(); i++) {
                        JSONArray nodes = sankeyData.getJSONObject(i).getJSONArray("nodes");
                        for (int j = 0; j < nodes.length(); j++) {
                            JSONObject node = nodes.getJSONObject(j);
                            nodeSet.add(node.getString("name"));
                        }
                    }
                } else {
                    sankeyData = new JSONArray();
                }
                buildShapes(pending);
            }catch (Exception e){
                Log.e("SankeyWebDataManager", "error parsing response to json array " + e);
            }
        }

    }
}
