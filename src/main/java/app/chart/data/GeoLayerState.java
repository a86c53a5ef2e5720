/*
 * Plain holder pairing a scale factor with an insertion-ordered, untyped layer map.
 */
package app.chart.data;

import java.util.LinkedHashMap;

public final class GeoLayerState {

	public double scale;

	public LinkedHashMap layers;

}
