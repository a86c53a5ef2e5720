/*
 * Builds a two-series bar chart on the container's chart view from the entry lists, labels and
 * colors stored by setData. setData must run before configureChart, which force-unwraps both
 * colors and wraps each entry list in a BAR data set. configureChart then initializes the
 * container views, hides the legend and range slider, and hides the axis labels. It also sets
 * integer formatting for labels, gives every plotted set a BarShapeRenderer, sets the bar plot
 * options and registers the pre-draw animation listener.
 */
package app.chart.tooltip

import android.content.Context
import com.zoho.charts.plot.charts.ChartView
import com.zoho.charts.plot.container.ChartContainer
import app.chart.axis.AxisOptions
import app.rangeslider.ChartLegend
import chart.animation.ChartAnimations
import chart.data.ChartData
import chart.data.DataSet
import chart.data.Entry
import chart.item.StyleInfo
import charts.style.PlotOptions

class BarChartSetup(
    val container: ChartContainer,
    val context: Context
) {

    interface BarChartSetupFactory {
        fun create(container: ChartContainer): BarChartSetup
    }

    /**
     * Assigned only by configureChart, so any read before that call throws.
     */
    private lateinit var chart: ChartView
    private var firstEntries: ArrayList<Entry>? = null
    private var secondEntries: ArrayList<Entry>? = null
    private  var firstColor : Int? = null
    private  var secondColor : Int? = null
    private var firstLabel : String? = null
    private var secondLabel : String? = null

    fun configureChart(){

        container.initViews()
        // Throws if the container holds no chart at this point, so this must stay after
        // container.initViews().
        chart = container.chart!!

        chart.setRotated(false)

        container.legend?.let {
            it.position  = ChartLegend.LegendPosition.BOTTOM
            it.legendEnabled = false

            // Legend markers are drawn as rounded rectangles centered on each marker's center.
            it.shapeStyle.renderer =  RoundRectMarkerRenderer()

            it.rangeSliderEnabled = false
        }

        val entryTypeList: ArrayList<ChartView.ChartType> = ArrayList()
        entryTypeList.add(ChartView.ChartType.LINE)
        entryTypeList.add(ChartView.ChartType.BAR)

        val xAxis = chart.xAxis
        xAxis.scaleType = AxisOptions.ScaleType.ORDINAL
        xAxis.position = AxisOptions.Position.BOTTOM
        xAxis.spacing.before = 0f
        xAxis.spacing.after = 0f
        xAxis.drawLabels = false

        xAxis.textSize = 15f



        val leftYAxis = chart.getYAxis()
        leftYAxis.position = AxisOptions.Position.LEFT
        leftYAxis.drawAxisLine = false
        leftYAxis.drawLabels = false
        leftYAxis.labelFormatter = IntegerLabelFormatter()


        val ds1 = DataSet(firstEntries, firstLabel, ChartView.ChartType.BAR)
        // Throws if setData has not been called, because firstColor is still null. The same holds
        // for secondColor below.
        ds1.colors.add(firstColor!!)


        val ds2 = DataSet(secondEntries, secondLabel, ChartView.ChartType.BAR)
        ds2.colors.add(secondColor!!)

        val dataSets: ArrayList<DataSet> = ArrayList<DataSet>()

        // Each set is added only while it is not empty, so dataSets can end up with zero, one
        // or two sets.
        if (!ds1.empty) {
            dataSets.add(ds1)
        }


        if (!ds2.empty) {
            dataSets.add(ds2)
        }


        val data = ChartData(dataSets)
        data.setBarSpaceAll(15f)
        data.setHighlightEnabledAll(false)


        chart.setData(data)
        chart.setDefaultValueFormatter(IntegerLabelFormatter())

        // Only the sets that made it into ChartData are visited, so an empty set gets no renderer.
        for (entrySeries in chart.data.dataSets) {
            val styleInfo = StyleInfo()
            // Each set gets its own BarShapeRenderer, which rounds the top two corners of vertical
            // bars.
            styleInfo.renderer = BarShapeRenderer()
            entrySeries.dataItem = styleInfo
        }

        // The BAR options are fetched once and changed in place. If the map has no BAR entry, the
        // three guarded assignments are skipped.
        val lineChartPlotOptions = chart.getPlotOptions()[ChartView.ChartType.BAR] as PlotOptions?
        if (lineChartPlotOptions != null) {
            lineChartPlotOptions.barWidth = 0.7f
        }


        if (lineChartPlotOptions != null) {
            lineChartPlotOptions.barSpacing = 0.2f
        }


        if (lineChartPlotOptions != null) {
            lineChartPlotOptions.barOffset = 0.1f
        }

        // Throws if the BAR plot options lookup returned null.
        lineChartPlotOptions!!.labelFittingRequired = true

        ChartAnimations.registerPreDrawListener(chart)
    }

    /**
     * Stores the values in pairs: entries0, label0 and color1 form the first series, and entries1,
     * label1 and color2 form the second. Nothing is drawn until configureChart runs.
     */
    fun setData(entries0:ArrayList<Entry>,entries1:ArrayList<Entry>,label0:String,label1:String,color1:Int,color2:Int){

        firstEntries = entries0
        secondEntries = entries1

        firstColor = color1
        secondColor = color2

        firstLabel = label0
        secondLabel = label1


    }
}
