/*
 * Runnable that only invalidates the given chart view; the word cloud loader uses it as its
 * default data-ready callback.
 */
package app.chart.data;

import com.zoho.charts.plot.charts.ChartView;

public final class InvalidateCallback implements Runnable{
        public final ChartView chart;

        public InvalidateCallback(ChartView chart) {
            this.chart = chart;
        }

        @Override
        public final void run() {
            chart.invalidate();
        }
    }
