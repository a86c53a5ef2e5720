/*
 * Before each render, empties the highlighted objects of the adder's chart, which must already be
 * assigned.
 */
package app.chart.tooltip

import com.zoho.charts.plot.charts.ChartBase

class ChartClearCallback(val adder: LineSeriesAdder) : ChartBase.PreRenderCallback {

    override fun onPreRender() {
        adder.chart.highlightedObjects.clear()
    }

}
