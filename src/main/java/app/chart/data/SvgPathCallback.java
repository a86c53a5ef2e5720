/*
 * Turns one feature's script reply into drawable data. The raw string is stored, its surrounding
 * quotes are stripped, and it is parsed through the shared `SvgParserHolder` into a new `PathB`.
 * The bounding rect of the non-close segments is computed, and the path and bounds are stored
 * under the feature key that `renderShapes` looks up.
 */
package app.chart.data;

import android.graphics.RectF;
import android.util.Log;
import android.webkit.ValueCallback;

import java.io.IOException;
import java.util.MissingResourceException;

import app.chart.shape.PathB;

import com.zoho.charts.plot.utils.PathForwarder;

import app.chart.svg.SvgParserHolder;
import app.chart.svg.parse.SvgParseException;
import app.chart.svg.parse.SvgParser;
import app.chart.svg.reader.SvgReader;

final class SvgPathCallback implements ValueCallback<Object> {

	private final GeoMapLoader loader;
	private final String key;

	SvgPathCallback(GeoMapLoader loader, String key) {
		this.loader = loader;
		this.key = key;
	}

	@Override
	public final void onReceiveValue(Object value) {

		// A null reply stores nothing for this key, so the key has no path or bounds at render
		// time.
		if (value == null) {
			Log.d("SVG PATH null for ", this.key);
			return;
		}

		// The raw, still-quoted reply is kept even when it is "null".
		this.loader.data.svgPaths.put(this.key, value.toString());

		String svgPath = (String) value;

		if (svgPath.equals("null")) {
			return;
		}

		// Drops the first and last double quote, so "\"M0,0L1,1\"" becomes "M0,0L1,1".
		svgPath = svgPath.replaceFirst("\"", "");
		svgPath = svgPath.substring(0, svgPath.lastIndexOf("\""));


		// One parser holder is created lazily and shared by every callback. A new `PathB` is
		// assigned on each call so every key gets its own path.
		if (SvgParserHolder.instance == null) {
			SvgParserHolder.instance = new SvgParserHolder();
		}

		SvgParserHolder holder = SvgParserHolder.instance;

		holder.path = new PathB();

		if (svgPath.equals("null")) {
			Log.e("SVGPathParser error", "path string is null");
		} else {
			((PathForwarder) holder.pathForwarder).canvas = (PathB) holder.path;

			try {
				SvgParser parser = (SvgParser) holder.parser;
				String message = "io.exception";
				try {
					parser.reader = new SvgReader(svgPath);
					parser.parse();
				} catch (IOException e) {
					try {
						message = parser.formatMessage("io.exception", null);
					} catch (MissingResourceException ignored) {
						// the message key itself stays the message
					}
					SvgParseException parseException = new SvgParseException(message);
					parseException.nestedException = e;
					throw parseException;
				}
			} catch (SvgParseException excp) {
				// Parse errors are only logged, and whatever was built into the path is still
				// stored below.
				Log.e("SVGPathParser error", "" + excp);
			}
		}

		PathB calcPath = (PathB) holder.path;

		PathB shapePath = calcPath;

		RectF pathBound = new RectF();
		// The first non-close segment seeds the rect, and later points widen it. For example,
		// points (2,5), (8,1) and (4,9) give left 2, right 8, top 1 and bottom 9. A path with no
		// such segment leaves an all-zero rect.
		boolean first = true;
		for (PathB.Segment segment : shapePath.segments) {

			if(segment instanceof PathB.CloseSegment) {
				continue;
			}

			if (first) {
				pathBound.right = pathBound.left = segment.x;
				pathBound.bottom = pathBound.top = segment.y;
				first = false;
			} else {

				if (segment.x > pathBound.right) {
					pathBound.right = segment.x;
				} else if (segment.x < pathBound.left) {
					pathBound.left = segment.x;
				}

				if (segment.y > pathBound.bottom) {
					pathBound.bottom = segment.y;
				} else if (segment.y < pathBound.top) {
					pathBound.top = segment.y;
				}
			}
		}

		this.loader.data.shapePaths.put(this.key, shapePath);
		this.loader.data.bounds.put(this.key, pathBound);
	}

}
