package app.chart.tooltip

import android.content.Context
import com.zoho.charts.plot.container.ChartContainer

/**
 * This class only holds data. Every field stays null until a caller sets it.
 */
class ChartDataHolder(
    val container: ChartContainer,
    val context: Context
) {

    interface ChartDataHolderFactory {
        fun create(container: ChartContainer): ChartDataHolder
    }

    var firstEntries: ArrayList<c8.f_2>? = null
    var secondEntries: ArrayList<c8.f_2>? = null

    var firstColor: Int? = null
    var secondColor: Int? = null
    var firstLabel: String? = null
    var secondLabel: String? = null
    var listener: ChartContainer.a? = null

    var title: String? = null
}
