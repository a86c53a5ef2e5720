/*
 * Drives loading of a geo map. `reload(true)` clears all cached state and reads the `null.json`
 * asset. When values are hidden, it removes geometries with no matching data entry, then sends the
 * JSON text to `getFeatures`. That call starts the chain `FeaturesCallback`, `GeoInitCallback`,
 * `FeaturePathsCallback`, then one `SvgPathCallback` per feature, with a `LastSvgPathCallback`
 * whose completion calls `renderShapes`. `reload(false)` only redraws from the cached paths.
 */
package app.chart.data;

import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.chart.format.BuilderFormatter;

import chart.data.ChartData;
import chart.data.DataSet;
import chart.data.Entry;

import chart.render.FunnelLabelFormatter;

import charts.style.BarStyle;

import com.zoho.charts.plot.charts.ChartView;

public final class GeoMapLoader {

    /**
     * Runs named script functions and delivers each result to the `ValueCallback` passed with the
     * call.
     */
    public final ScriptWebView evaluator;


    public final GeoJsonData data;

    /**
     * Wraps a forced reload so it can be passed wherever a `Runnable` is expected.
     */
    public final Runnable reloadTask;

    /**
     * Load a geo map
     */
    public GeoMapLoader(ChartView chart) {
        this.evaluator = new ScriptWebView(chart);
        this.data = new GeoJsonData(chart);
        this.reloadTask = new Runnable() {

            @Override
            public final void run() {
                reload(true);
            }
        };
    }


    public final void reload(boolean force) {

        if (force) {

            // All caches are cleared first so keys, paths or bounds from an earlier map cannot mix
            // with the new one.
            this.data.geoJson = null;
            this.data.features.clear();
            this.data.rawJson = null;
            this.data.svgPaths.clear();
            this.data.shapePaths.clear();
            this.data.bounds.clear();

            this.data.featureKeys.clear();

            {
                ChartView client = this.data.chart;
                InputStream is;
                try {
                    is = client.getContext().getAssets().open("null.json");
                    BufferedReader reader = new BufferedReader(new InputStreamReader(is));

                    StringBuilder buf = new StringBuilder();

                    boolean eof = false;
                    while (!eof) {
                        String line = reader.readLine();

                        if (line == null) {
                            eof = true;
                        }

                        // Comment lines starting with `//` are skipped, and kept lines are joined
                        // with no newline between them.
                        if (line == null || line.startsWith("//")) {
                            continue;
                        }

                        buf.append(line);
                    }

                    reader.close();
                    is.close();

                    this.data.rawJson = buf.toString();

                } catch (IOException e) {
                    // Read failures become unchecked and end the reload after the caches were
                    // already cleared.
                    throw new RuntimeException(e);
                }
            }

            // The script argument becomes `JSON.stringify(` plus the JSON text plus `)`.
            StringBuilder expr = new StringBuilder();
            expr.append("JSON.stringify(");


            BarStyle barStyle = this.data.getHeatmapOptions();

            ArrayList<String> misingKeys = new ArrayList<>();
            {

                BarStyle barStyle2 = this.data.getHeatmapOptions();

                // With values hidden, geometries that have no data entry are pruned before the
                // JSON goes to the script. For example, geometries keyed A, B and C with entries
                // labelled A and C give `misingKeys` = [B].
                if (!barStyle2.showValues) {

                    // Both maps are used only as key sets.
                    HashMap<String, String> dataPathKeys = new HashMap<>();
                    try {
                        JSONObject worldJsonO = new JSONObject(this.data.rawJson);
                        JSONArray geometries = this.data.getGeometries(worldJsonO);
                        if (geometries != null) {
                            for (int i = 0; i < geometries.length(); i++) {
                                JSONObject geometry = geometries.getJSONObject(i);
                                String key = GeoMapData.getKey(geometry, barStyle2);
                                if (key != null) {
                                    dataPathKeys.put(key, key);
                                }
                            }
                        }

                    } catch (JSONException e) {
                        Log.d("GEOMAPDATA", "Error occured on parsing geo json data null.json");
                    }


                    HashMap<String, String> dataArr = new HashMap<>();
                    ChartView client = this.data.chart;
                    ArrayList<DataSet> dataSets = ChartData.filterVisibleByType(client.getData().dataSets, ChartView.ChartType.GEO_HEATMAP);
                    for (DataSet dataSet : dataSets) {
                        for (Entry entry : dataSet.entries) {

                            // Entry labels are built the same way `renderShapes` builds them, so
                            // matches here agree with matches at render time.
                            String key = FunnelLabelFormatter.formatLabel(entry, barStyle2);

                            if (key != null) {
                                dataArr.put(key, key);
                            }
                        }
                    }

                    for (String src : dataPathKeys.keySet()) {
                        String val = dataArr.get(src);

                        if (val == null && !misingKeys.contains(src)) {
                            misingKeys.add(src);
                        }
                    }
                }
            }


            String jsonObjText;
            try {
                JSONObject worldJsonO = new JSONObject(this.data.rawJson);
                JSONArray geometries = this.data.getGeometries(worldJsonO);

                if (geometries != null) {


                    // For each missing key, only the first geometry with that key is removed. A
                    // second geometry sharing the key would stay.
                    for (String src : misingKeys) {
                        int index = -1;
                        for (int i = 0; i < geometries.length(); i++) {
                            JSONObject geometry = geometries.getJSONObject(i);
                            String key = GeoMapData.getKey(geometry, barStyle);

                            if (key != null && src.equals(key)) {
                                index = i;
                                break;
                            }
                        }

                        if (index != -1) {
                            geometries.remove(index);
                        }
                    }
                    // The serialized object includes any removals made above.
                    jsonObjText = worldJsonO.toString();
                } else {
                    jsonObjText = this.data.rawJson;
                }
            } catch (JSONException e) {
                // On a parse error the unpruned raw text is sent.
                jsonObjText = this.data.rawJson;
                Log.d("GEOMAPDATA", "Error occured on parsing geo json data null.json");
            }


            // STEP 1, FETCH FEATURES FROM A geoJson
            Object[] args = new Object[1];
            args[0] = BuilderFormatter.format(expr, jsonObjText, ")");
            // Step 1 is handled by `FeaturesCallback` once `getFeatures` returns.
            this.evaluator.evaluateScript("getFeatures", args, new FeaturesCallback(this));

        } else {
            // Without force, nothing is fetched again and the current shape cache is redrawn.
            this.data.renderShapes();
        }

    }


}
