package app.chart.setup
import androidx.core.content.ContextCompat

import app.chart.axis.AxisOptions
import app.chart.tooltip.BarShapeRenderer
import app.chart.tooltip.ChartTouchListener
import app.chart.tooltip.IntegerLabelFormatter
import app.chart.tooltip.RoundRectMarkerRenderer
import app.chart.tooltip.StringCallbackAdapter
import app.dashboard.DashboardViewModel2
import app.resources.AppResources
import chart.animation.ChartAnimations
import chart.data.BaseDataSet
import chart.data.ChartData
import chart.data.DataSet
import chart.data.StandardDataSet
import chart.style.StyleInfo
import charts.style.PlotOptions
import com.zoho.charts.plot.charts.ChartView
import com.zoho.charts.plot.container.ChartContainer
import com.zoho.charts.plot.utils.q_2
import com.zoho.common.model.PendingObligationList

/**
 * Draws the pending obligations bar chart and updates the card title with the obligation count.
 */
class PendingObligationObserver(
    private val viewModel: DashboardViewModel2,
    private val fragment: ContractsFragment
) : (PendingObligationList?) -> Unit {

    /**
     * The argument is not read. Every branch uses viewModel.pendingObligations.value as it stands
     * when this runs.
     */
    override fun invoke(pendingObligationList: PendingObligationList?) {
        // A null value is the error state, so the title shows without a count and the chart is
        // left untouched.
        if (viewModel.pendingObligations.value == null) {
            // Error state
            ContractsFragment.setCardValue(fragment.pendingView, fragment.getString(R.string.contracts_item_pending_obligations))
        } else {
            val value = viewModel.pendingObligations.value
            if (value != null) {
                // An empty list also gets the bare title, so a "(0)" count never appears.
                if (!value.getPendingObligationList().isEmpty()) {
                    val pendingObligationsLayout = fragment.pendingView?.findViewById<ChartContainer>(R.id.chartContainer)
                    // If pendingView is null or has no chartContainer, no chart is built, but the
                    // counted title below is still set.
                    val pendingObligationsChart = if (pendingObligationsLayout != null) {
                        fragment.barChartHelperFactory.create(pendingObligationsLayout)
                    } else {
                        null
                    }

                    if (pendingObligationsChart != null) {
                        // Entries are set first because the data set below reads them back from
                        // pendingObligationsChart.entries.
                        pendingObligationsChart.entries = value.getChartEntries()
                        val requester = pendingObligationsChart.container
                        requester.f()
                        // The !! throws NullPointerException when a is null, which ends the update
                        // before the card title is set.
                        val container = requester.a!!
                        pendingObligationsChart.chart = container

                        container.setRotated(false)

                        container.setDefaultValueFormatter(IntegerLabelFormatter())
                        val complexLegend = requester.legend
                        complexLegend?.shapeStyle?.renderer = RoundRectMarkerRenderer()

                        complexLegend?.setEnable(false)

                        requester.c?.setEnable(false)

                        // X axis
                        val xAxis = container.getXAxis()
                        xAxis.setScaleType(AxisOptions.ScaleType.ORDINAL)
                        xAxis.axisPosition = AxisOptions.Position.BOTTOM
                        xAxis.spaceMin = 0f
                        xAxis.spaceMax = 0f
                        xAxis.setLabelSize(15f)
                        var paddingLeft = q_2.e(5f)
                        var paddingTop = q_2.e(20f)
                        var paddingRight = q_2.e(5f)
                        var paddingBottom = q_2.e(0f)
                        xAxis.padding.set(paddingLeft, paddingTop, paddingRight, paddingBottom)
                        var lineDrawable = ContextCompat.getDrawable(pendingObligationsChart.context, R.drawable.bar_chart_one_axis)
                        xAxis.axisLine = lineDrawable
                        xAxis.drawLabels = false

                        // Y axis
                        val yAxis = container.createYAxis(AxisOptions.Position.LEFT)
                        yAxis.labelPlacement = AxisOptions.LabelPlacement.INSIDE_CHART
                        yAxis.spaceMin = 45f
                        yAxis.spaceMax = 45f
                        yAxis.drawLabels = false
                        yAxis.drawBottom = false
                        yAxis.setLabelSize(15f)
                        yAxis.valueFormatter = IntegerLabelFormatter()

                        val colours = ArrayList<Int?>()
                        colours.add(AppResources.getColor(R.color.colorOverDue))
                        colours.add(AppResources.getColor(R.color.colorPayableOpen))
                        colours.add(AppResources.getColor(R.color.colorPayablePending))

                        // The same BAR key later selects this chart's entry in
                        // container.plotOptions.
                        val entriesSet = ChartView.ChartType.BAR
                        // The label is empty, and the legend that would list it was disabled
                        // above.
                        val dataSet: BaseDataSet = StandardDataSet(pendingObligationsChart.entries, "", entriesSet)
                        dataSet.colors = colours
                        val dataSets = ArrayList<BaseDataSet>()
                        dataSets.add(dataSet)
                        val chartData = ChartData(dataSets)

                        // These setters cover every data set in chartData, so they run after the
                        // list is filled.
                        chartData.setBarSpaceAll(15f)
                        chartData.setHighlightEnabledAll(true)

                        for (set in chartData.dataSets as List<DataSet>) {
                            set.reset()
                        }

                        // Reassigning lineDrawable leaves xAxis.axisLine holding the axis drawable
                        // loaded earlier.
                        lineDrawable = ContextCompat.getDrawable(pendingObligationsChart.context, R.drawable.icon_font)
                        chartData.setTypefaceAll(lineDrawable)

                        container.L(chartData)
                        // Style data sets
                        for (dataSet in container.getData().dataSets as List<StandardDataSet>) {
                            val styleInfo = StyleInfo()

                            styleInfo.renderer = BarShapeRenderer()
                            dataSet.styleInfo = styleInfo
                        }

                        // Configure plot options
                        if (container.plotOptions[entriesSet] != null) {
                            val options = container.plotOptions[entriesSet] as PlotOptions?
                            options!!.groupSpace = 0.5f
                            options.barSpace = 0.5f
                            options.cornerRadius = 2f
                            options.drawValues = false
                        }

                        ChartAnimations.registerPreDrawListener(container)

                        val callback = PendingObligationCallback(fragment)
                        val touchHandler = pendingObligationsChart.chart.a0
                        val listener = ChartTouchListener(pendingObligationsChart.context, StringCallbackAdapter(callback))
                        touchHandler.touchListener = listener
                    }

                    // The count is the list size even when no chart was drawn. Three obligations
                    // give the title followed by " (3)".
                    ContractsFragment.setCardValue(
                        fragment.pendingView,
                        fragment.getString(R.string.contracts_item_pending_obligations) + " (" + value.getPendingObligationList().size + ")"
                    )
                } else {
                    // No data
                    ContractsFragment.setCardValue(fragment.pendingView, fragment.getString(R.string.contracts_item_pending_obligations))
                }
            }
        }
    }
}
