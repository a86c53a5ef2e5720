package app.chart.tooltip

import android.content.Context
import app.rangeslider.ChartLegend
import chart.data.Entry
import com.zoho.charts.plot.charts.ChartView
import com.zoho.charts.plot.container.ChartContainer

/**
 * Same shape as TooltipState plus its ChartLegend; all three mutable fields start null.
 */
class HighlightTooltipState(
    val container: ChartContainer,
    val context: Context
) {
    lateinit var chart: ChartView
    var legend: ChartLegend? = null
    var entries: ArrayList<Entry>? = null

    interface HighlightTooltipStateFactory {
        fun create(container: ChartContainer): HighlightTooltipState
    }
}
