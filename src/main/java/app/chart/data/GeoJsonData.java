/*
 * Concrete map data whose `jsonCallback` turns the string returned by `getFeatures` into
 * `geoJson`.
 */
package app.chart.data;

import android.util.Log;
import android.webkit.ValueCallback;

import org.json.JSONException;
import org.json.JSONObject;

import com.zoho.charts.plot.charts.ChartView;

public final class GeoJsonData extends GeoMapData {

	public final ValueCallback<Object> jsonCallback = new ValueCallback<Object>() {

		@Override
		public void onReceiveValue(Object value) {
			try {
				// The reply must be a `String`. On a JSON error the failure is logged and
				// `geoJson` keeps its previous value.
				GeoJsonData.this.geoJson = new JSONObject((String) value);
			} catch (JSONException e) {
				Log.e("GeoMapERROR", " ON PARSING Geo Map DATA" + e);
			}

		}
	};

	public GeoJsonData(ChartView chart) {
		super(chart);
	}
}
