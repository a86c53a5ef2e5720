/*
 * Runnable that asks the given chart view to redraw itself by calling invalidate when run.
 */
package app.chart.data;

import com.zoho.charts.plot.charts.ChartView;

public final class InvalidateTask implements Runnable {
    public final ChartView chart;

    public InvalidateTask(ChartView chartView) {
        this.chart = chartView;
    }

    @Override
    public final void run() {
        this.chart.invalidate();
    }
}
