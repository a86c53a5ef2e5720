/*
 * Holds the container and context a tooltip needs, plus a later-assigned chart view and its
 * entries, which start null.
 */
package app.chart.tooltip

import android.content.Context
import chart.data.Entry
import com.zoho.charts.plot.charts.ChartView
import com.zoho.charts.plot.container.ChartContainer

class TooltipState(
    val container: ChartContainer,
    val context: Context
) {
    lateinit var chart: ChartView
    var entries: ArrayList<Entry>? = null

    interface TooltipStateFactory {
        fun create(container: ChartContainer): TooltipState
    }
}
