/*
 * Handles the last requested feature's path exactly like `SvgPathCallback`, then renders all
 * shapes from the caches.
 */
package app.chart.data;

import android.webkit.ValueCallback;

final class LastSvgPathCallback implements ValueCallback<Object> {

	private final GeoMapLoader loader;
	private final String key;

	LastSvgPathCallback(GeoMapLoader loader, String key) {
		this.loader = loader;
		this.key = key;
	}

	@Override
	public final void onReceiveValue(Object value) {
		new SvgPathCallback(this.loader, this.key).onReceiveValue(value);
		this.loader.data.renderShapes();
	}
}
