/*
 * Builds the pending obligations bar chart and sets the card title whenever the view model's
 * current pendingObligations value is read. A null value or an empty obligation list sets only the
 * plain title. Otherwise the bar helper is created on the pending card's chart container and fed
 * value.chartEntries. Its container's chart is then configured step by step: axes, one BAR data
 * set with three colours, bar styling, plot options, pre-draw animation and a tap handler that
 * forwards to QueryObserver. Finally the title shows the obligation count.
 */
package app.chart.setup
import androidx.core.content.res.ResourcesCompat

import app.chart.axis.AxisOptions
import app.chart.tooltip.BarShapeRenderer
import app.chart.tooltip.ChartTouchListener
import app.chart.tooltip.IntegerLabelFormatter
import app.chart.tooltip.RoundRectMarkerRenderer
import app.chart.tooltip.StringCallbackAdapter
import app.dashboard.DashboardViewModel2
import app.resources.AppResources
import chart.animation.ChartAnimations
import chart.data.ChartData
import chart.data.DataSet
import chart.item.StyleInfo
import charts.style.PlotOptions
import com.zoho.charts.plot.charts.ChartView
import com.zoho.charts.plot.container.ChartContainer
import com.zoho.common.model.PendingObligationList

/**
 * Draws the pending obligations bar chart and updates the card title with the obligation count.
 */
class PendingObligationObserver(
    private val viewModel: DashboardViewModel2,
    private val fragment: ContractsFragment
) : (PendingObligationList?) -> Unit {

    override fun invoke(pendingObligationList: PendingObligationList?) {
        if (viewModel.pendingObligations.value == null) {
            // Error state
            ContractsFragment.setCardValue(fragment.pendingView, fragment.getString(R.string.contracts_item_pending_obligations))
        } else {
            val value = viewModel.pendingObligations.value
            if (value != null) {
                if (!value.pendingObligationList.isEmpty()) {
                    val pendingObligationsLayout = fragment.pendingView?.findViewById<ChartContainer>(R.id.chartContainer)
                    // Without a chart container no chart is built, but the title with the count is
                    // still set below.
                    val pendingObligationsChart = if (pendingObligationsLayout != null) {
                        fragment.barChartHelperFactory.create(pendingObligationsLayout)
                    } else {
                        null
                    }

                    if (pendingObligationsChart != null) {
                        // These entries are read back when the DataSet is built further down, so
                        // this assignment has to come before that.
                        pendingObligationsChart.entries = value.chartEntries
                        val requester = pendingObligationsChart.container
                        requester.initViews()
                        // The !! throws NullPointerException when chart is null, which ends the update
                        // before the card title is set.
                        val container = requester.chart!!
                        // Storing the chart in the helper lets the tap wiring at the end reach it
                        // through pendingObligationsChart.chart.
                        pendingObligationsChart.chart = container

                        container.setRotated(false)

                        container.setDefaultValueFormatter(IntegerLabelFormatter())
                        val complexLegend = requester.legend
                        // The legend gets a rounded marker renderer but is then disabled, along
                        // with its range slider.
                        complexLegend?.shapeStyle?.renderer = RoundRectMarkerRenderer()

                        complexLegend?.legendEnabled = false

                        requester.legend?.rangeSliderEnabled = false

                        // X axis
                        val xAxis = container.getXAxis()
                        // The ordinal scale places bars as categories in entry order. Labels are
                        // turned off on both axes, so their text size and formatter settings have
                        // no visible effect while drawLabels stays false.
                        xAxis.scaleType = AxisOptions.ScaleType.ORDINAL
                        xAxis.position = AxisOptions.Position.BOTTOM
                        xAxis.spacing.before = 0f
                        xAxis.spacing.after = 0f
                        xAxis.textSize = 15f
                        xAxis.drawLabels = false

                        // Y axis
                        val yAxis = container.getYAxis()
                        yAxis.position = AxisOptions.Position.LEFT
                        yAxis.labelPlacement = AxisOptions.LabelPlacement.INSIDE_CHART
                        yAxis.spacing.before = 45f
                        yAxis.spacing.after = 45f
                        yAxis.drawLabels = false
                        yAxis.textSize = 15f
                        yAxis.labelFormatter = IntegerLabelFormatter()

                        val colours = ArrayList<Int>()
                        colours.add(AppResources.getColor(R.color.colorOverDue))
                        colours.add(AppResources.getColor(R.color.colorPayableOpen))
                        colours.add(AppResources.getColor(R.color.colorPayablePending))

                        val entriesSet = ChartView.ChartType.BAR
                        // The set has an empty label, and the legend that would show it is
                        // disabled above.
                        val dataSet = DataSet(pendingObligationsChart.entries, "", entriesSet)
                        // addAll appends, so any colours the DataSet already holds stay ahead of
                        // these three.
                        dataSet.colors.addAll(colours)
                        val dataSets = ArrayList<DataSet>()
                        dataSets.add(dataSet)
                        val chartData = ChartData(dataSets)

                        chartData.setBarSpaceAll(15f)
                        chartData.setHighlightEnabledAll(true)

                        for (set in chartData.dataSets as List<DataSet>) {
                            set.reset()
                        }

                        // ResourcesCompat.getFont throws Resources.NotFoundException if
                        // R.font.regular cannot be loaded, which would end this update before
                        // setData runs.
                        chartData.setTypefaceAll(ResourcesCompat.getFont(pendingObligationsChart.context, R.font.regular))

                        container.setData(chartData)
                        // Style data sets
                        for (dataSet in container.getData().dataSets) {
                            val styleInfo = StyleInfo()

                            styleInfo.renderer = BarShapeRenderer()
                            dataSet.dataItem = styleInfo
                        }

                        // Configure plot options
                        if (container.getPlotOptions()[entriesSet] != null) {
                            val options = container.getPlotOptions()[entriesSet] as PlotOptions?
                            options!!.barSpacing = 0.5f
                            options.barWidth = 0.5f
                        }

                        // Registered only after the data, styling and options have been set on the
                        // container.
                        ChartAnimations.registerPreDrawListener(container)

                        val callback = QueryObserver(fragment)
                        // Single taps reach the chart's tertiary touch handler.
                        val touchHandler = pendingObligationsChart.chart.tertiaryRenderer
                        // Taps pass through ChartTouchListener and StringCallbackAdapter to a
                        // QueryObserver bound to the fragment.
                        val listener = ChartTouchListener(pendingObligationsChart.context, StringCallbackAdapter(callback))
                        touchHandler.handler = listener
                    }

                    // The count comes from pendingObligationList, not from the chart entries. For
                    // example, with three obligations the title reads the string followed by "
                    // (3)".
                    ContractsFragment.setCardValue(
                        fragment.pendingView,
                        fragment.getString(R.string.contracts_item_pending_obligations) + " (" + value.pendingObligationList.size + ")"
                    )
                } else {
                    // No data
                    ContractsFragment.setCardValue(fragment.pendingView, fragment.getString(R.string.contracts_item_pending_obligations))
                }
            }
        }
    }
}
