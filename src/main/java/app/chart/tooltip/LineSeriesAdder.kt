/*
 * Builds styled LINE data sets and collects them in entries. Each call to addLineSeries appends
 * one set, and the first call creates the list. The chart view is a lateinit field that is not set
 * here. ChartClearCallback reads it, so it must be assigned before rendering.
 */
package app.chart.tooltip

import android.content.Context
import com.zoho.charts.plot.charts.ChartView
import com.zoho.charts.plot.container.ChartContainer
import com.zoho.charts.plot.utils.ChartUtils
import com.zoho.charts.plot.utils.PooledPoint
import chart.data.DataSet
import chart.data.Entry
import app.chart.shape.AnimatedItem
import chart.series.SeriesStyle

class LineSeriesAdder(
    val container: ChartContainer,
    val context: Context
) {

    interface LineSeriesAdderFactory {
        fun create(container: ChartContainer): LineSeriesAdder
    }

    var entries: ArrayList<DataSet>? = null

    lateinit var chart: ChartView

    /**
     * The set is visible and can be highlighted. It draws a monotone curve 6 wide with fill alpha
     * 50, and circle point markers in the same color.
     */
    fun addLineSeries(color: Int, datasetName: String, entries: List<Entry>) {
        val lineDataSet = DataSet(entries, datasetName, ChartView.ChartType.LINE)
        lineDataSet.visible = true
        lineDataSet.highlightEnabled = true
        lineDataSet.colors.add(color)

        val styleInfo = SeriesStyle()
        styleInfo.strokeWidth = 6f
        styleInfo.interpolation = SeriesStyle.InterpolationMode.MONOTONE
        styleInfo.fillAlpha = 50
        styleInfo.shapesEnabled = true

        // The marker style belongs to styleInfo and is changed in place.
        val pointStyle = styleInfo.shape
        pointStyle.strokeColor = color
        pointStyle.fillColor = color
        pointStyle.strokeWidth = 4f
        pointStyle.fillAlpha = 80
        pointStyle.shapeType = AnimatedItem.ShapeType.CIRCLE
        // The 20dp marker size is converted to pixels and used for both width and height.
        val size = ChartUtils.convertDpToPixel(20f)
        pointStyle.size = PooledPoint(size, size)

        lineDataSet.style = styleInfo

        lineDataSet.textSize = 15f

        // The list is created only when it is null, so sets from earlier calls are kept.
        this.entries = this.entries ?: ArrayList()


        this.entries?.add(lineDataSet)
    }
}
