package app.chart.tooltip

import com.zoho.charts.plot.charts.a_2

class ChartClearCallback(val adder: LineSeriesAdder) : a_2.b_2 {

    /**
     * adder.chart must already be assigned, or reading it throws.
     */
    override fun a() {
        adder.chart.a.clear()
    }

}
