/*
 * First step of the callback chain. The `getFeatures` result is parsed into `geoJson`. Each
 * feature is then indexed under the key chosen by the heatmap style and stored in `features` and
 * `featureKeys`. After that, the plot's content rect and a projection name are sent to
 * `initGeoObject`, and `GeoInitCallback` takes over.
 */
package app.chart.data;

import android.util.Log;
import android.webkit.ValueCallback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import charts.style.BarStyle;

import com.zoho.charts.plot.charts.ChartBase;

import app.chart.format.BuilderFormatter;

/**
 * STEP1
 *
 * Receives the result of getFeatures(geo Json as string).
 */
final class FeaturesCallback implements ValueCallback<Object> {

    private final GeoMapLoader loader;

    FeaturesCallback(GeoMapLoader loader) {
        this.loader = loader;
    }

    @Override
    public final void onReceiveValue(Object value) {

        // Parses the returned features json into geoJson.
        this.loader.data.jsonCallback.onReceiveValue(value);

        GeoMapData data = this.loader.data;
        // To Load a Feature path for geo json.
        try {
            JSONArray features = data.geoJson.getJSONArray("features");

            BarStyle barStyle = data.getHeatmapOptions();

            for (int i = 0; i < features.length(); i++) {
                JSONObject feature = features.getJSONObject(i);
                // The key depends on the style's `cornerRadius` mode, as read by
                // `GeoMapData.getKey`. Features whose key property is missing return null and are
                // left out of every later step.
                String key = GeoMapData.getKey(feature, barStyle);
                if(key == null) {
                    Log.d("IGNORING KEY ", feature.toString());
                    continue;
                }
                // Duplicate keys overwrite the earlier feature, so each key maps to exactly one
                // feature.
                data.features.put(key, feature);
                data.featureKeys.add(key);
            }

        } catch (JSONException e) {
            // A JSON error stops indexing part way. Features already stored are kept, and step 2
            // still runs.
            Log.e("GeoMap Data manager", "error occured on load feature map" + e);
        }

        // STEP 2 LOAD GEO OBJECTS as javascript variable
        Object[] args = new Object[6]; // ARGS are geoJson, left, top, width, height, projection type

        args[0] = data.geoJson;

        ChartBase c = data.chart;

        // These are the plot area's position and size in screen pixels, so the script can fit the
        // projection to the visible content rect.
        Float left = c.getViewPortHandler().contentRect.left;
        Float top = c.getViewPortHandler().contentRect.top;
        Float width = c.getViewPortHandler().contentRect.width();
        Float height = c.getViewPortHandler().contentRect.height();

        args[1] = left;
        args[2] = top;
        args[3] = width;
        args[4] = height;

        // The projection name is sent as a quoted script literal. `expr` starts with an opening
        // quote, and the formatter gets the name and a closing quote.
        StringBuilder expr = new StringBuilder();
        expr.append("\"");
        String projId = "geoMercator";
        try {
            JSONObject worldJsonO = new JSONObject(data.rawJson);
            JSONObject projObj = worldJsonO.getJSONObject("projection");

            // The default `geoMercator` stays if `rawJson` has no `projection` object, has one
            // without `name`, or fails to parse.
            if (projObj.has("name")) {
                projId = projObj.getString("name");
            }
        } catch (JSONException e) {
            Log.d("GEOMAPDATA", "Error occured on parsing geo json data null.json");
        }


        String projName = BuilderFormatter.format(expr, projId, "\"");

        args[5] = projName;


        // Step 2 continues in `GeoInitCallback` once the script has run `initGeoObject`.
        this.loader.evaluator.evaluateScript("initGeoObject", args, new GeoInitCallback(this.loader));
    }
}
