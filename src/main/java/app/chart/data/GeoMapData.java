/*
 * Holds all per-map state that the loader's callback chain fills in: parsed GeoJSON, features by
 * key, raw SVG strings, parsed paths and their bounds. `renderShapes` turns that state into
 * drawable shapes. It matches each visible data entry to a feature path by label and culls paths
 * outside the viewport. Entries get their chart color, and features without data are filled with
 * the border color. The shapes go into the GEO_HEATMAP root layer, and the chart is invalidated
 * only on the first render.
 */
package app.chart.data;

import android.graphics.Paint;
import android.graphics.RectF;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

import chart.animation.PathTransformer;

import chart.data.ChartData;
import chart.data.DataSet;
import chart.data.Entry;

import chart.item.AreaStyle;
import app.chart.drawer.ShapeDrawer;
import app.chart.shape.ElementGroup;
import app.chart.shape.PathB;
import app.chart.shape.RootLayer;

import chart.render.FunnelLabelFormatter;

import charts.style.BarStyle;

import com.zoho.charts.plot.charts.ChartBase;
import com.zoho.charts.plot.charts.ChartView;
import com.zoho.charts.plot.utils.Transformer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class GeoMapData {

    public final ChartView chart;

    /**
     * Set by `GeoJsonData.jsonCallback` from the `getFeatures` reply. `reload(true)` resets it to
     * null.
     */
    public JSONObject geoJson = null;
    /**
     * Its contains  key mapped to a Json object of a GeoObjectPath of a GeoJson
     */
    public final HashMap<String, JSONObject> features = new HashMap<>();
    /**
     * Its contains  unique of a feature of a GeoJson
     */
    public final HashSet<String> featureKeys = new HashSet<>();
    /**
     * Its contains  key mapped to a G object content in svg of a GEoObject.
     */
    public final HashMap<String, String> svgPaths = new HashMap<>();
    /**
     * Its contains  key mapped to a Data path shape Object of a G object content of svg of GEoObject.
     */
    public final HashMap<String, PathB> shapePaths = new HashMap<>();
    /**
     * Its contains  key mapped to a Data path bound rect of a G object content of svg of GEoObject.
     */
    public final HashMap<String, RectF> bounds = new HashMap<>();

    /**
     * Text of the `null.json` asset, with lines starting with `//` dropped. `GeoMapLoader.reload`
     * fills it and `FeaturesCallback` reads its projection.
     */
    public String rawJson = null;

    /**
     * Runs once after the first `renderShapes` and is then set to null, so later renders do not
     * invalidate through it.
     */
    public Invalidator invalidateTask;

    public GeoMapData(ChartView chart) {
        this.chart = chart;
        this.invalidateTask = new Invalidator(chart);
    }


    /**
     * The style's `cornerRadius` selects which property names a feature: 1 is `name`, 2 is
     * `zc-key`, 3 is `zc-a2` and 4 is `zc-a3`. Modes 5 and 6 build the key from coordinates. For
     * example, latitude 12.5 and longitude 77.0 give "12.5-77.0" in mode 5 and "77.0-12.5" in mode
     * 6. Any other mode throws `NullPointerException`, which this method does not catch. A missing
     * property or `properties` object gives null.
     */
    public static String getKey(JSONObject geometry, BarStyle barStyle) {
        try {
            JSONObject props = geometry.getJSONObject("properties");
            String prop = null;

            switch (barStyle.cornerRadius) {
                case 1:
                    prop = "name";
                    break;
                case 2:
                    prop = "zc-key";
                    break;

                case 3:
                    prop = "zc-a2";
                    break;
                case 4:
                    prop = "zc-a3";
                    break;
                case 5:
                case 6:
                    Double lat = props.getDouble("latitude");
                    Double longt = props.getDouble("longitude");
                    return barStyle.cornerRadius == 5 ? (lat + "-" + longt) : (longt + "-" + lat);

                default:
                    throw new NullPointerException();
            }

            return props.getString(prop);

        } catch (JSONException e) {
            Log.d("GEOMAPDATA", "Error occured on fetching key from json data " + geometry);
            return null;
        }
    }

    /**
     * The caller must have filled `shapePaths` and `bounds`, since only keys present there with at
     * least one segment are drawn.
     */
    public final void renderShapes() {
        RootLayer root = (RootLayer) this.chart.getPlotObjects().get(ChartView.ChartType.GEO_HEATMAP);
        BarStyle style = (BarStyle) this.chart.getPlotOptions().get(ChartView.ChartType.GEO_HEATMAP);

        ElementGroup content = new ElementGroup();
        content.children = new ArrayList<>();

        BarStyle barStyle = (BarStyle) this.chart.getPlotOptions().get(ChartView.ChartType.GEO_HEATMAP);

        ArrayList<PathB> shapes = new ArrayList<>();

        ArrayList<DataSet> dataSets = ChartData.filterVisibleByType(this.chart.getData().dataSets, ChartView.ChartType.GEO_HEATMAP);
        RectF screenRect = this.chart.getViewPortHandler().contentRect;
        Transformer xTrans = this.chart.getPlotTransformerX();
        Transformer yTrans = this.chart.getPlotTransformerY();
        HashMap<String, PathB> shapePaths = this.shapePaths;
        HashMap<String, RectF> bounds = this.bounds;
        // Starts as every feature key. Each visible entry's label removes its key, leaving the
        // features with no visible data. A key is removed even if its shape is later skipped, so
        // that shape is not drawn in the second pass either.
        HashSet<String> missingKeys = new HashSet<>(this.featureKeys);

        for (DataSet dataSet : dataSets) {

            AreaStyle areaStyle = dataSet.areaStyle;
            ShapeDrawer shapeRenderer = null;
            if (areaStyle != null) {
                shapeRenderer = areaStyle.renderer;
            }

            for (Entry entry : dataSet.entries) {
                if (!entry.visible) {
                    continue;
                }

                // The entry's label must equal a key from `getKey` under the same style for the
                // entry to find its shape.
                String key = FunnelLabelFormatter.formatLabel(entry, style);
                missingKeys.remove(key);
                PathB dataPathShape = shapePaths.get(key);

                if (dataPathShape == null || dataPathShape.segments.isEmpty() ) {
                    Log.d("GEOMAPSHAPEGEN", "DATAPATHSHAPE IS EMPTY FOR RENDERING FOR KEY " + key);
                    continue;
                }

                RectF pathBound = bounds.get(key);
                if (pathBound == null) {
                    continue;
                }

                // Bounds are in data coordinates and are transformed before the test. If any
                // transformed edge lies wholly past the opposite edge of the content rect, the
                // shape is skipped. For example, a transformed right edge of 40 with
                // `contentRect.left` at 50 puts the shape fully to the left.
                if (screenRect.left > xTrans.transform(pathBound.right) || screenRect.top > yTrans.transform(pathBound.bottom) || screenRect.right < xTrans.transform(pathBound.left) || screenRect.bottom < yTrans.transform(pathBound.top)) {
                    continue; // IGNORE, SHAPE IS OUT FO VIEWPORT SPACE.
                }

                // The path returned by the transformer is the one styled and added, so the
                // screen-space shape is what gets drawn.
                dataPathShape = PathTransformer.transformPath(dataPathShape, xTrans, yTrans);

                dataPathShape.paintStyle = Paint.Style.FILL_AND_STROKE;
                // The outline uses the style's border width and `barColor` for both passes. Only
                // the fill differs: entry color here, `borderColor` below.
                dataPathShape.strokeWidth = barStyle.borderWidth;
                dataPathShape.setStrokeColor(barStyle.barColor);
                dataPathShape.setFillColor(this.chart.getEntryColor(dataSet, entry));
                dataPathShape.entry = entry;
                // The dataset's area-style renderer overrides the path's drawer only when one is
                // set.
                if (shapeRenderer != null) {
                    dataPathShape.pathDrawer = shapeRenderer;
                }
                shapes.add(dataPathShape);
            }
        }

        // Geo objects without data are drawn with the border color as fill.
        for (String key : missingKeys) {
            PathB dataPathShape = shapePaths.get(key);

                if (dataPathShape == null || dataPathShape.segments.isEmpty()) {
                    Log.d("GEOMAPSHAPEGEN", "DATAPATHSHAPE IS EMPTY FOR RENDERING FOR KEY " + key);
                    continue;
                }
                RectF pathBound = bounds.get(key);
                if (pathBound == null) {
                    continue;
                }

                if (screenRect.left > xTrans.transform(pathBound.right) || screenRect.top > yTrans.transform(pathBound.bottom) || screenRect.right < xTrans.transform(pathBound.left) || screenRect.bottom < yTrans.transform(pathBound.top)) {
                    continue; // SHAPE IS OUT FO VIEWPORT
                }

            dataPathShape = PathTransformer.transformPath(dataPathShape, xTrans, yTrans);

            dataPathShape.paintStyle = Paint.Style.FILL_AND_STROKE;
            dataPathShape.strokeWidth = barStyle.borderWidth;
            dataPathShape.setStrokeColor(barStyle.barColor);
            dataPathShape.setFillColor(barStyle.borderColor);

            shapes.add(dataPathShape);
        }

        // The root layer's content is replaced as a whole, so shapes from an earlier render do not
        // linger.
        content.children.addAll(shapes);
        root.content = content;

        // The pre-render hook runs after the new content is attached and before the one-time
        // invalidation.
        if (this.chart.getPreRenderCallBack() != null) {
            ChartBase.PreRenderCallback preRenderCallBack = this.chart.getPreRenderCallBack();
            this.chart.getPlotObjects();
            preRenderCallBack.onPreRender();
        }
        if (this.invalidateTask != null) {
            this.invalidateTask.run();
            this.invalidateTask = null;
        }
    }

    /**
     * Every step uses this same lookup, so all of them see the same style for key mode and
     * `showValues`.
     */
    public final BarStyle getHeatmapOptions() {
        return (BarStyle) this.chart.getPlotOptions().get(ChartView.ChartType.GEO_HEATMAP);
    }

    /**
     * Reads `objects.source.geometries`. Returns null when any level is missing, and callers then
     * fall back to the raw text.
     */
    public final JSONArray getGeometries(JSONObject geoJsonObj) {
        try {
            JSONObject object = geoJsonObj.getJSONObject("objects");
            JSONObject AUSTRALIA = object.getJSONObject("source");

            return AUSTRALIA.getJSONArray("geometries");

        } catch (JSONException e) {
            Log.d("GEOMAPDATA", "Error occured on fetching geometry from  json data null.json");
            return null;
        }
    }

}
