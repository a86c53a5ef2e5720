/*
 * Repaints the wrapped chart when run; SankeyDataManager runs one once, after its first shape
 * build.
 */
package app.chart.data;

import com.zoho.charts.plot.charts.ChartView;

public final class InvalidateRunnable implements Runnable {
    public final ChartView chart;

    public InvalidateRunnable(ChartView chartView) {
        this.chart = chartView;
    }

    @Override
    public final void run() {
        this.chart.invalidate();
    }
}
