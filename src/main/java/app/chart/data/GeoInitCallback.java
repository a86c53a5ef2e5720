/*
 * After `initGeoObject` returns, sends the whole `geoJson` to `getSVGPath` and hands the reply to
 * `FeaturePathsCallback`, which then requests each feature's path.
 */
package app.chart.data;

import android.webkit.ValueCallback;

final class GeoInitCallback implements ValueCallback<Object> {

	private final GeoMapLoader loader;

	GeoInitCallback(GeoMapLoader loader) {
		this.loader = loader;
	}

	@Override
	public final void onReceiveValue(Object value) {

		Object[] args = new Object[1];
		args[0] = this.loader.data.geoJson;

		this.loader.evaluator.evaluateScript("getSVGPath", args, new FeaturePathsCallback(this.loader));
	}

}
