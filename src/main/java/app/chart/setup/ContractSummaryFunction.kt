/*
 * Builds the contract-summary donut card from the view model's approval contract list. invoke
 * reads the view model's current value, not its argument. With no value it writes only the card
 * title. With a positive total it gets a chart helper for the card's donut container, sets up the
 * chart, legend, colour axis, data set and pie options, and attaches a tooltip handler that writes
 * the fragment's query text. It then shows or hides four category rows by their counts, giving
 * each visible row a listener that holds the helper state. Any non-null list ends by writing the
 * title with the total in parentheses.
 */
package app.chart.setup
import androidx.core.content.res.ResourcesCompat

import android.view.View
import app.chart.shape.AnimatedItem
import app.chart.tooltip.IntegerLabelFormatter
import app.chart.tooltip.RoundRectMarkerRenderer
import app.chart.tooltip.TooltipActionListener
import app.dashboard.DashboardViewModel2
import app.rangeslider.ChartLegend
import app.resources.AppResources
import chart.animation.ChartAnimations
import chart.axis.ColorAxis
import chart.data.ChartData
import chart.data.DataSet
import charts.style.PieOptions
import com.zoho.charts.plot.charts.ChartView
import com.zoho.charts.plot.container.ChartContainer
import com.zoho.common.model.ApprovalContractList

/**
 * Serves as a one-argument callback whose argument is ignored in favour of the view model value.
 */
class ContractSummaryFunction(
    private val viewModel: DashboardViewModel2,
    private val fragment: ContractsFragment
) : Function1<ApprovalContractList?, Unit> {
    override fun invoke(data: ApprovalContractList?) {
        // A missing value leaves the card with the bare title and builds no chart.
        if (viewModel.approvalContracts.getValue() == null) {
            val title = fragment.getString(R.string.Contract_summary)
            ContractsFragment.setCardValue(fragment.cardView, title)
            return
        }
        val result = viewModel.approvalContracts.getValue()
        if (result != null) {
            // A total of zero or less skips the chart and rows; only the title update below runs.
            if (result.totalCount > 0) {
                val chartContainer = fragment.cardView?.findViewById<ChartContainer?>(R.id.donut_chart)
                // Null when the card view or its donut container is absent; the chart and tooltip
                // blocks are skipped then.
                val state = chartContainer?.let { fragment.donutChartHelperFactory.create(it) }
                // Entries must be on the state before the data set below is built from them.
                state?.entries = result.getChartEntries()
                if (state != null) {
                    val container = state.container
                    container.initViews()
                    // initViews must run first because it creates the chart read here. The !!
                    // throws if it did not.
                    state.chart = container.chart!!
                    // Clearing highlights and notifying the listener keeps an earlier selection
                    // from carrying over to the new data.
                    state.chart.clearHighlights()
                    state.chart.getChartActionListener()?.onSelectionCleared(state.chart, null)
                    state.chart.xAxis.drawLabels = false
                    state.chart.xAxis.enabled = false
                    state.chart.setDefaultValueFormatter(IntegerLabelFormatter())
                    val legend = container.legend
                    state.legend = legend
                    if (legend != null) {
                        legend.position = ChartLegend.LegendPosition.BOTTOM
                        legend.orientation = ChartLegend.LegendOrientation.HORIZONTAL
                        val markerStyle = legend.shapeStyle
                        markerStyle.shapeType = AnimatedItem.ShapeType.CUSTOM
                        markerStyle.renderer = RoundRectMarkerRenderer()
                    }
                    // The legend keeps the styling above but is then hidden, along with its range
                    // slider.
                    state.legend?.legendEnabled = false
                    container.legend?.rangeSliderEnabled = false
                    // The same four colors, in the same order, go to the data set and the color
                    // axis; a slice takes the axis colour of its label, as zero counts have none.
                    val colors = ArrayList<Int>()
                    colors.add(AppResources.getColor(2131100822))
                    colors.add(AppResources.getColor(2131100823))
                    colors.add(AppResources.getColor(2131100821))
                    colors.add(AppResources.getColor(2131100820))
                    state.chart.colorAxis.labels = arrayOf(
                        AppResources.getString(2131952842),
                        AppResources.getString(2131953150),
                        AppResources.getString(2131952476),
                        AppResources.getString(2131951723)
                    )
                    state.chart.colorAxis.colors = arrayOf(
                        AppResources.getColor(2131100822),
                        AppResources.getColor(2131100823),
                        AppResources.getColor(2131100821),
                        AppResources.getColor(2131100820)
                    ).toIntArray()
                    state.chart.colorAxis.mode = ColorAxis.Mode.DISCRETE_CONTINUES
                    val chartType = ChartView.ChartType.PIE
                    // The data set has an empty label and uses the pie chart type that selects the
                    // plot options further down.
                    val dataSet = DataSet(state.entries, "", chartType)
                    dataSet.colors.addAll(colors)
                    dataSet.textSize = 15.0f
                    dataSet.drawValues = false
                    dataSet.drawLabels = false
                    val chartData = ChartData(dataSet)
                    // The font applies to every data set in the chart data.
                    chartData.setTypefaceAll(ResourcesCompat.getFont(state.context, 2131296259))
                    state.chart.setData(chartData)
                    // The cast throws ClassCastException if the options stored for the pie type
                    // are not PieOptions.
                    val pieOptions = state.chart.getPlotOptions()[chartType] as PieOptions
                    pieOptions.labelPosition = PieOptions.LabelPosition.INSIDE_SLICE
                    // Enabling the hole draws the pie as a ring, with its size set by the ratio.
                    pieOptions.holeEnabled = true
                    pieOptions.holeRatio = 0.7f
                    pieOptions.startAngle = 270.0f
                    pieOptions.highlighted = true
                    ChartAnimations.registerPreDrawListener(state.chart)
                }
                if (state != null) {
                    // Tooltip actions set the fragment's search query.
                    // Single taps reach the chart's tertiary touch handler.
                    val tooltipHandler = state.chart.tertiaryRenderer
                    val callback: (String) -> Unit = { value -> fragment.activityViewModel.queryText.value = value }
                    val context = state.context
                    tooltipHandler.handler = TooltipActionListener(context, callback)
                }
                // Each of the four rows is shown with a click listener only when its own count is
                // positive, and hidden otherwise. A row's listener receives the helper state,
                // which can be null when no chart container was found.
                if (result.newContractCount > 0) {
                    fragment.binding?.chartView?.leftRow?.root?.visibility = View.VISIBLE
                    fragment.binding?.chartView?.leftRow?.root?.setOnClickListener(OptionClickListener(fragment, state))
                } else {
                    fragment.binding?.chartView?.leftRow?.root?.visibility = View.GONE
                }

                if (result.renewalContractCount > 0) {
                    fragment.binding?.chartView?.rightRow?.root?.visibility = View.VISIBLE
                    fragment.binding?.chartView?.rightRow?.root?.setOnClickListener(SecondOptionClickListener(fragment, state))
                } else {
                    fragment.binding?.chartView?.rightRow?.root?.visibility = View.GONE
                }

                if (result.extensionContractCount > 0) {
                    fragment.binding?.chartView?.footerRow?.root?.visibility = View.VISIBLE
                    fragment.binding?.chartView?.footerRow?.root?.setOnClickListener(ThirdOptionClickListener(fragment, state))
                } else {
                    fragment.binding?.chartView?.footerRow?.root?.visibility = View.GONE
                }

                if (result.amendmentContractCount > 0) {
                    fragment.binding?.chartView?.headerRow?.root?.visibility = View.VISIBLE
                    fragment.binding?.chartView?.headerRow?.root?.setOnClickListener(FourthOptionClickListener(fragment, state))
                } else {
                    fragment.binding?.chartView?.headerRow?.root?.visibility = View.GONE
                }
            }
            // A negative total is shown as 0, so -2 gives "(0)". This line also runs when the
            // total is 0 and no chart was built.
            ContractsFragment.setCardValue(
                fragment.cardView,
                fragment.getString(R.string.Contract_summary) + " (" + (if (result.totalCount >= 0) result.totalCount else 0) + ")"
            )
        }
    }
}
