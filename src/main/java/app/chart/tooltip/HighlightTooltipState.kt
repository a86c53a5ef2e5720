package app.chart.tooltip

import android.content.Context
import app.rangeslider.ChartLegend
import com.zoho.charts.model.data.Entry
import com.zoho.charts.plot.container.ChartContainer

/**
 * Same shape as TooltipState plus a ChartLegend dataSet; all three mutable fields start null.
 */
class HighlightTooltipState(
    val container: ChartContainer,
    val context: Context
) {
    var containerListener: ChartContainer.a? = null
    var dataSet: ChartLegend? = null
    var entries: ArrayList<Entry>? = null

    interface HighlightTooltipStateFactory {
        fun create(container: ChartContainer): HighlightTooltipState
    }
}
