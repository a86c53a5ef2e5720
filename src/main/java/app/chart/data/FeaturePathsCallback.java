/*
 * Third loading step: after the script call on the whole GeoJSON returns, this asks the script for
 * an SVG path for every stored feature, one `getSVGPath` call per feature key. Only the last call
 * gets a callback that also renders.
 */
package app.chart.data;

import android.webkit.ValueCallback;

import java.util.Map;

import org.json.JSONObject;

final class FeaturePathsCallback implements ValueCallback<Object> {

	private final GeoMapLoader loader;

	FeaturePathsCallback(GeoMapLoader loader) {
		this.loader = loader;
	}

	@Override
	public final void onReceiveValue(Object value) {

		int featureCount = this.loader.data.features.size();
		int featuresDone = 0;

		// STEP 3 FETCH SVG PATH OF EACH FEATURES
		for (Map.Entry<String, JSONObject> entry : this.loader.data.features.entrySet()) {

			Object[] args = new Object[1];
			args[0] = entry.getValue();

			ValueCallback<Object> callback;
			// The counter marks the final entry of the map walk, so only that callback calls
			// `renderShapes`. When `features` is empty, no call is made and nothing is rendered on
			// this path.
			featuresDone++;
			if (featuresDone == featureCount) {
				callback = new LastSvgPathCallback(this.loader, entry.getKey());
			} else {
				callback = new SvgPathCallback(this.loader, entry.getKey());
			}

			this.loader.evaluator.evaluateScript("getSVGPath", args, callback);
		}

	}
}
