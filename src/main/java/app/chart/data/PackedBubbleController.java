/*
 * Turns the enabled packed-bubble data sets into a nested JSON tree and sends it, with the plot
 * content size, to a script-driven layout engine. The loader's callback then turns the computed
 * positions into shapes. runLayout(true) rebuilds the data and lays it out again, while
 * runLayout(false) only rebuilds shapes from the positions the loader already holds. The loader
 * owns the shared bubble state, so the controller only coordinates the two steps.
 */
package app.chart.data;

import java.util.ArrayList;
import java.util.HashMap;

import com.zoho.charts.plot.charts.ChartBase;
import com.zoho.charts.plot.charts.ChartView;

import chart.data.ChartData;
import chart.data.DataSet;
import chart.data.Entry;
import options.PackedBubbleOptions;

import org.json.JSONObject;

public final class PackedBubbleController {
    public final ScriptWebView layoutEngine;
    public final PackedBubbleLoader dataLoader;
    /**
     * Ready-made task that starts a full data rebuild and layout.
     */
    public final Runnable recalcCallback;

    public PackedBubbleController(ChartView chartView) {
        this.layoutEngine = new ScriptWebView(chartView);
        this.dataLoader = new PackedBubbleLoader(chartView);
        this.recalcCallback = new Runnable() {
            @Override
            public final void run() {
                PackedBubbleController.this.runLayout(true);
            }
        };
    }

    /**
     * needsData chooses between a full relayout, which is asynchronous and ends in the loader's
     * callback, and a synchronous shape rebuild from stored positions.
     */
    public final void runLayout(boolean needsData) {
        PackedBubbleLoader packedBubbleLoader = this.dataLoader;
        if (needsData) {
            ChartBase chart = packedBubbleLoader.chart;
            ChartData data = chart.getData();
            ArrayList<DataSet> dataSetsByType = data.getDataSetsByType(ChartView.ChartType.PACKED_BUBBLE);
            PackedBubbleOptions options = (PackedBubbleOptions) chart.getPlotOptions().get(ChartView.ChartType.PACKED_BUBBLE);
            ArrayList arrayList = new ArrayList();
            for (int i = 0; i < dataSetsByType.size(); i++) {
                DataSet dataSet = dataSetsByType.get(i);
                if (dataSet.enabled) {
                    // i2 counts every slot, nulls included, so it stays equal to the entry's
                    // position in the data set's entry list, and the renderer later resolves the
                    // entry from this index.
                    int i2 = 0;
                    for (Entry entry : dataSet.entries) {
                        if (entry != null) {
                            ArrayList arrayList2 = new ArrayList();
                            arrayList2.add(Integer.valueOf(i2));
                            // FLAT adds every kept leaf straight under the root; otherwise each
                            // top-level entry becomes one subtree, dropped only when it is a
                            // hidden or NaN leaf.
                            if (options.layoutType == PackedBubbleOptions.LayoutType.FLAT) {
                                PackedBubbleLoader.collectFlat(entry, i, arrayList, arrayList2);
                            } else {
                                Object node = PackedBubbleLoader.buildTree(entry, i, arrayList2);
                                if (node != null) {
                                    arrayList.add(node);
                                }
                            }
                        }
                        i2++;
                    }
                }
            }
            // The hierarchy is handed to the layout script, which reports bubble positions back to the loader
            HashMap hashMap = new HashMap();
            hashMap.put("name", "root");
            hashMap.put("children", arrayList);
            hashMap.put("value", null);
            // The root carries set index -1 and no value, which keeps it apart from real data set
            // indices.
            hashMap.put("setIndex", Integer.valueOf(-1));
            hashMap.put("indexArray", new ArrayList());
            String jSONObject = new JSONObject(hashMap).toString();
            Object[] objArr = new Object[3];
            objArr[0] = jSONObject;
            objArr[1] = Float.valueOf(packedBubbleLoader.chart.getViewPortHandler().contentRect.width());
            objArr[2] = Float.valueOf(packedBubbleLoader.chart.getViewPortHandler().contentRect.height());
            this.layoutEngine.evaluateScript("doPackLayout", objArr, packedBubbleLoader.resultCallback);
            return;
        }
        packedBubbleLoader.buildShapes();
    }
}
