/*
 * Holds two entry lists, their colors and labels, a title and a chart view for one container.
 * Every field is public and mutable, and reading chart before it is assigned throws.
 */
package app.chart.tooltip

import android.content.Context
import chart.data.Entry
import com.zoho.charts.plot.charts.ChartView
import com.zoho.charts.plot.container.ChartContainer

class ChartDataHolder(
    val container: ChartContainer,
    val context: Context
) {

    interface ChartDataHolderFactory {
        fun create(container: ChartContainer): ChartDataHolder
    }

    var firstEntries: ArrayList<Entry>? = null
    var secondEntries: ArrayList<Entry>? = null

    var firstColor: Int? = null
    var secondColor: Int? = null
    var firstLabel: String? = null
    var secondLabel: String? = null
    lateinit var chart: ChartView

    var title: String? = null
}
