/*
 * Runnable that asks the chart view to redraw. `GeoMapData` runs it once, after its first shape
 * render.
 */
package app.chart.data;

import com.zoho.charts.plot.charts.ChartView;

final class Invalidator implements Runnable {

	private final ChartView chart;

	Invalidator(ChartView chart) {
		this.chart = chart;
	}

	@Override
	public final void run() {
		this.chart.invalidate();
	}

}
