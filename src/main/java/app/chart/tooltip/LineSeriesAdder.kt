package app.chart.tooltip

import android.content.Context
import com.zoho.charts.plot.charts.ChartView
import com.zoho.charts.plot.container.ChartContainer
import com.zoho.charts.plot.utils.d_2
import com.zoho.charts.plot.utils.q_2
import app.chart.shape.z_2

class LineSeriesAdder(
    val container: ChartContainer,
    val context: Context
) {

    interface LineSeriesAdderFactory {
        fun create(container: ChartContainer): LineSeriesAdder
    }

    var entries: ArrayList<c8.e_2>? = null

    /**
     * ChartClearCallback reads this, so it must be assigned first, or the access throws.
     */
    lateinit var chart: ChartContainer.a

    /**
     * Each call appends a new line set, so calling twice with the same name gives two sets.
     */
    fun addLineSeries(color: Int, datasetName: String, entries: ArrayList<c8.f_2>) {
        val lineDataSet = c8.e_2(entries, datasetName, ChartView.ChartType.LINE)
        lineDataSet.f = true
        lineDataSet.i = true
        lineDataSet.m(color)

        val styleInfo = d8.e_2()
        styleInfo.g = 6
        styleInfo.f = d8.e_2.a_2.MONOTONE
        styleInfo.e = 50
        styleInfo.d = true

        val pointStyle = styleInfo.c
        pointStyle.d = color
        pointStyle.c = color
        pointStyle.b = 4
        pointStyle.e = 80
        pointStyle.a = z_2.a_2.CIRCLE
        val size = q_2.e(20f)
        // One size value serves both dimensions, so the point marker is square.
        pointStyle.h = d_2.b(size, size)

        lineDataSet.u = styleInfo

        lineDataSet.e(15f)

        // The list is created on first use, and later calls add to it.
        this.entries = this.entries ?: ArrayList()


        this.entries?.add(lineDataSet)
    }
}
