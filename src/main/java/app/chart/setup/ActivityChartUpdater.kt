/*
 * Takes a contracts-activity payload that may be null and rebuilds the fragment's activity line
 * chart from it. For each item of the payload, it asks the view model to turn eight stage lists
 * into chart entries and adds one colored line series per stage to a helper bound to the chart
 * container. It then walks the same stages again to show or hide matching views under the
 * binding's empty-state layout and legend lines, while counting all-zero stages to choose between
 * the chart and two empty-state views. Finally it initializes the chart, sets its x scale,
 * configures legend, axes and highlighter, and hands the collected series to the chart before
 * redrawing. A null payload only hides the empty-state root.
 */
package app.chart.setup
import androidx.core.content.res.ResourcesCompat

import android.view.View
import chart.animation.ChartAnimations
import app.chart.axis.AxisOptions.Position
import chart.data.ChartData
import com.zoho.charts.plot.charts.ChartView.ChartType
import com.zoho.charts.plot.container.ChartContainer
import com.zoho.common.model.contractsactivitychartmodel.ContractsActivityList1
import app.rangeslider.ChartLegend
import app.chart.tooltip.ChartClearCallback
import app.chart.tooltip.ChartDelegate
import app.chart.tooltip.IntegerLabelFormatter
import app.chart.tooltip.LineChartHighlighter
import app.chart.tooltip.RoundRectMarkerRenderer
import app.chart.tooltip.XAxisFormatter
import charts.style.MarkerStyle
import app.dashboard.DashboardViewModel2
import app.resources.AppResources
import app.chart.shape.AnimatedItem

/**
 * Reads the fragment's view, binding, strings and chart helper factory on every call, and uses the
 * view model only to map stage lists into chart entries; as a Function1 it can be passed wherever
 * a one-argument callback taking the payload is expected.
 */
class ActivityChartUpdater(val dataMapper: DashboardViewModel2, val fragment: ContractsFragment) :
    Function1<ContractsActivityList1?, Unit> {

    /**
     * When the fragment has no view, the container and helper are null and every chart step is
     * skipped, but the binding-driven visibility steps still run as far as the binding is
     * non-null.
     */
    override fun invoke(contractsActivityList1: ContractsActivityList1?) {
        val chartContainer = fragment.view?.findViewById<ChartContainer>(R.id.contractsChartContainer)
        val css = if (chartContainer != null) {
            // A new helper is created on each call, so series added below start from this call's
            // data rather than accumulating across calls.
            fragment.lineChartHelperFactory1.create(chartContainer)
        } else {
            null
        }

        // Series are added per outer item into the same helper, so with two items each stage
        // contributes two line series.
        if (contractsActivityList1 != null && contractsActivityList1.contractsActivityList != null) {
            for (contractsActivityList in contractsActivityList1.contractsActivityList!!) {
                // Each call returns a pair that is destructured below into the stage's entries and
                // its label; the two text arguments differ only for the draft stage.
                val pairs =
                    listOf(
                        dataMapper.buildStageChartData(
                            contractsActivityList.draftComplete,
                            "Draft Complete",
                            "Draft Completed"
                        ),
                        dataMapper.buildStageChartData(
                            contractsActivityList.approved,
                            "Approved",
                            "Approved"
                        ),
                        dataMapper.buildStageChartData(
                            contractsActivityList.negotiated,
                            "Negotiated",
                            "Negotiated"
                        ),
                        dataMapper.buildStageChartData(
                            contractsActivityList.signed,
                            "Signed",
                            "Signed"
                        ),
                        dataMapper.buildStageChartData(
                            contractsActivityList.amended,
                            "Amended",
                            "Amended"
                        ),
                        dataMapper.buildStageChartData(
                            contractsActivityList.renewed,
                            "Renewed",
                            "Renewed"
                        ),
                        dataMapper.buildStageChartData(
                            contractsActivityList.extended,
                            "Extended",
                            "Extended"
                        ),
                        dataMapper.buildStageChartData(
                            contractsActivityList.terminated,
                            "Terminated",
                            "Terminated"
                        )
                    )

                for ((stageDataList, stage) in pairs) {
                    // populate the chart
                    if (css != null) {
                        // Any label outside these eight strings, including whatever the mapper
                        // returns if it is not one of them, falls back to the draft color.
                        val color = when (stage) {
                            "Draft Completed" -> R.color.common_draft
                            "Amended" -> R.color.common_amended
                            "Approved" -> R.color.common_approved
                            "Negotiated" -> R.color.common_negotiated
                            "Signed" -> R.color.common_signed
                            "Renewed" -> R.color.common_renewed
                            "Extended" -> R.color.common_extended
                            "Terminated" -> R.color.common_terminated
                            else -> R.color.common_draft
                        }
                        // Series only collect in the helper here; the chart receives them when
                        // setData runs near the end.
                        css.addLineSeries(
                            AppResources.getColor(color),
                            stage,
                            stageDataList
                        )
                    }

                }
            }
        }
        // These two views are looked up by id on the fragment view rather than through the
        // binding, so they are null whenever the view is gone.
        val emptyState1:View?
        val emptyState2:View?
        emptyState1 = fragment.view?.findViewById(R.id.emptyState1)
        emptyState2 = fragment.view?.findViewById(R.id.emptyState2)

        // Count the stages whose entries all have zero counts
        if (contractsActivityList1 != null) {
            // Summed over every item of the outer list, not reset per item; the check below
            // compares against 8 per item.
            var totalCounts=0;
            // A null list is treated as empty; each of its eight stage lists must be non-null,
            // and the `!!` throws a NullPointerException otherwise.
            if (contractsActivityList1.contractsActivityList?.isNotEmpty() == true) {
                for(datalists in contractsActivityList1.contractsActivityList!!) {
                    // A stage counts as all-zero only when its list is non-empty and every entry
                    // has both stageCount and contractCount equal to 0; an empty list gives false,
                    // so its view stays visible and adds nothing to the count.
                    val hasOnlyZeroDraft = datalists.draftComplete!!.isNotEmpty() && datalists.draftComplete!!.all {
                        it.value.stageCount == 0 && it.value.contractCount == 0
                    }
                    // Each outer item overwrites these binding views, so with several items the
                    // visibility left by the last item stands; each stage drives a different
                    // child, from headerLabel for draft through legendView for terminated.
                    fragment.binding?.emptyState?.headerLabel?.root?.visibility =
                        if (hasOnlyZeroDraft) View.GONE else View.VISIBLE
                    if(hasOnlyZeroDraft)
                        totalCounts++
                    val hasOnlyZeroApproved = datalists.approved!!.isNotEmpty() && datalists.approved!!.all {
                        it.value.stageCount == 0 && it.value.contractCount == 0
                    }
                    fragment.binding?.emptyState?.contentCount?.root?.visibility =
                        if (hasOnlyZeroApproved) View.GONE else View.VISIBLE
                    if(hasOnlyZeroApproved)
                        totalCounts++
                    val hasOnlyZeroAmended = datalists.amended!!.isNotEmpty() && datalists.amended!!.all {
                        it.value.stageCount == 0 && it.value.contractCount == 0
                    }

                    fragment.binding?.emptyState?.contentTitle?.root?.visibility =
                        if (hasOnlyZeroAmended) View.GONE else View.VISIBLE
                    if(hasOnlyZeroAmended)
                        totalCounts++
                    val hasOnlyZeroNegotiated = datalists.negotiated!!.isNotEmpty() && datalists.negotiated!!.all {
                        it.value.stageCount == 0 && it.value.contractCount == 0
                    }
                    fragment.binding?.emptyState?.countView?.root?.visibility =
                        if (hasOnlyZeroNegotiated) View.GONE else View.VISIBLE
                    if(hasOnlyZeroNegotiated)
                        totalCounts++
                    val hasOnlyZeroSigned =  datalists.signed!!.isNotEmpty() && datalists.signed!!.all {
                        it.value.stageCount == 0 && it.value.contractCount == 0
                    }

                    fragment.binding?.emptyState?.footerView?.root?.visibility =
                        if (hasOnlyZeroSigned) View.GONE else View.VISIBLE
                    if(hasOnlyZeroSigned)
                        totalCounts++
                    val hasOnlyZeroRenewed = datalists.renewed!!.isNotEmpty() && datalists.renewed!!.all {
                        it.value.stageCount == 0 && it.value.contractCount == 0
                    }
                    fragment.binding?.emptyState?.emptyView?.root?.visibility =
                        if (hasOnlyZeroRenewed) View.GONE else View.VISIBLE
                    if(hasOnlyZeroRenewed)
                        totalCounts++
                    val hasOnlyZeroExtended = datalists.extended!!.isNotEmpty() && datalists.extended!!.all {
                        it.value.stageCount == 0 && it.value.contractCount == 0
                    }
                    fragment.binding?.emptyState?.chipGroup?.root?.visibility =
                        if (hasOnlyZeroExtended) View.GONE else View.VISIBLE
                    if(hasOnlyZeroExtended)
                        totalCounts++
                    val hasOnlyZeroTerminated =datalists.terminated!!.isNotEmpty() && datalists.terminated!!.all {
                        it.value.stageCount == 0 && it.value.contractCount == 0
                    }
                    fragment.binding?.emptyState?.legendView?.root?.visibility =
                        if (hasOnlyZeroTerminated) View.GONE else View.VISIBLE
                    if(hasOnlyZeroTerminated)
                        totalCounts++
                    val legendLinesMap = mutableMapOf(
                        fragment.getString(R.string.contracts_activity_stage_draft_completed).lowercase() to if (datalists.draftComplete!!.isEmpty()) 8 else 0,
                        fragment.getString(R.string.draft_status_approved).lowercase() to if (datalists.approved!!.isEmpty()) 8 else 0,
                        fragment.getString(R.string.contracts_activity_stage_amended_status).lowercase() to if (datalists.amended!!.isEmpty()) 8 else 0,
                        fragment.getString(R.string.contracts_activity_stage_negotiated_status).lowercase() to if (datalists.negotiated!!.isEmpty()) 8 else 0,
                        fragment.getString(R.string.contracts_activity_stage_signed_status).lowercase() to if (datalists.signed!!.isEmpty()) 8 else 0,
                        fragment.getString(R.string.common_renewed_status).lowercase() to if (datalists.renewed!!.isEmpty()) 8 else 0,
                        fragment.getString(R.string.common_extended_status).lowercase() to if (datalists.extended!!.isEmpty()) 8 else 0,
                        fragment.getString(R.string.common_terminated_status).lowercase() to  if (datalists.terminated!!.isEmpty()) 8 else 0
                    )


                    for ((s, visibilityValue) in legendLinesMap) {
                        // The value -1 means no match; the when has no else branch, so a key equal
                        // to none of the eight lowercase strings leaves -1 and the lookup is
                        // skipped.
                        var lineViewId= -1
                        when(s)
                        {
                            // Keys are matched against the same lowercased resource strings used
                            // to build the map, so matching holds in any locale as long as both
                            // calls read the same resources.
                            fragment.getString(R.string.contracts_activity_stage_draft_completed).lowercase() -> lineViewId = R.id.legend5
                            fragment.getString(R.string.draft_status_approved).lowercase() -> lineViewId = R.id.legend3
                            fragment.getString(R.string.contracts_activity_stage_amended_status).lowercase() -> lineViewId = R.id.legend1
                            fragment.getString(R.string.contracts_activity_stage_negotiated_status).lowercase() -> lineViewId = R.id.legend7
                            fragment.getString(R.string.contracts_activity_stage_signed_status).lowercase() -> lineViewId = R.id.legend8
                            fragment.getString(R.string.common_renewed_status).lowercase() -> lineViewId = R.id.legend6
                            fragment.getString(R.string.common_extended_status).lowercase() -> lineViewId = R.id.legend4
                            fragment.getString(R.string.common_terminated_status).lowercase() -> lineViewId = R.id.legend2
                        }

                        if(lineViewId!=-1)
                        {
                            // The search is limited to the empty-state root, so legend ids outside
                            // that layout are not reached.
                            val view = fragment.binding?.emptyState?.root?.findViewById<View>(lineViewId)
                            view?.visibility = visibilityValue
                        }
                    }

                }

            }
            // Only a total of exactly 8 per list item shows the empty views, meaning all eight
            // stages of every item are all-zero.
            if(totalCounts > 0 && totalCounts == 8 * (contractsActivityList1.contractsActivityList?.size ?: 0))
            {
                // An empty outer list leaves totalCounts at 0 and goes to the else branch, showing
                // the chart; with two items where one stage of one item has a non-zero entry, 15
                // differs from 16 and the chart is shown too.
                chartContainer?.visibility = View.GONE
                fragment.binding?.emptyState?.flexLayout?.visibility = View.GONE
                emptyState1?.visibility = View.VISIBLE
                emptyState2?.visibility = View.VISIBLE
            }
            else
            {
                fragment.binding?.emptyState?.flexLayout?.visibility = View.VISIBLE
                chartContainer?.visibility = View.VISIBLE
                emptyState1?.visibility = View.GONE
                emptyState2?.visibility = View.GONE
            }

            // Chart setup runs only when a helper was made, and only for a non-null payload.
            css?.let { series ->
                val container = series.container
                var chart = container.chart
                // initViews builds a chart when the container has none; otherwise init resets the
                // existing one. The chart is read again afterwards because initViews may have just
                // created it.
                if (chart == null)
                    container.initViews()
                else
                    chart.init()
                chart = container.chart
                chart?.setPreRenderCallBack(ChartClearCallback(series))
                // The non-null assertion throws if initViews did not leave a chart on the
                // container.
                series.chart = container.chart!!
                series.chart.setRotated(false)
                series.chart.setNoDataText("")
                // a first data set with 12 entries gets a minimum x scale of 2.0
                var scalevalue = 1.0F
                // needScaling is true when any data set has more than 8 entries; isValidData
                // checks only the first data set for exactly 12. A first set of 7 entries plus
                // another set of 10 makes needScaling true but isValidData false, so the else
                // branch keeps scale 1.0.
                val needScaling =
                    series.entries?.any { it.entries.size > 8 } ?: false
                val isValidData =
                    series.entries?.get(0)?.entries?.size == 12
                if (series.entries != null && isValidData && needScaling) {
                    scalevalue = 2.0F
                    series.chart.setMinimumScaleX(scalevalue)
                } else {
                    // This resets zoom to 1.0. The touch matrix is copied from the zoom matrix,
                    // given scale 1.0 and refreshed; the old touch matrix gets the same scale and
                    // is bounded to the content rect. That result is copied back so both matrices
                    // agree.
                    series.chart.setMinimumScaleX(scalevalue)
                    val viewPortHandler = series.chart.viewPortHandler
                    val matrix = viewPortHandler.matrixTouch
                    matrix.set(viewPortHandler.zoomMatrix)
                    matrix.setScale(scalevalue, scalevalue)
                    viewPortHandler.refresh(matrix, null)
                    val oldMatrix = viewPortHandler.oldTouchMatrix
                    matrix.set(oldMatrix)
                    matrix.setScale(scalevalue, scalevalue)
                    oldMatrix.set(matrix)
                    viewPortHandler.applyContentBounds(oldMatrix, viewPortHandler.contentRect)
                    matrix.set(oldMatrix)
                }

                // The action listener and the pre-render callback both receive the helper, which
                // ties touch handling and clearing to this call's series.
                series.chart.setChartActionListener(ChartDelegate(series))
                val legend = container.legend

                // The legend is styled with a bottom, zigzag layout and a rounded marker, but
                // legendEnabled is set to false and the range slider is turned off; legend lines
                // are instead toggled through the empty-state views above.
                legend?.let { legend ->
                    legend.position = ChartLegend.LegendPosition.BOTTOM
                    legend.orientation = ChartLegend.LegendOrientation.HORIZONTAL_ZIGZAG
                    legend.legendEnabled = false
                    legend.shapeStyle.shapeType =
                        AnimatedItem.ShapeType.CUSTOM
                    legend.shapeStyle.renderer = RoundRectMarkerRenderer()
                }
                container.legend?.rangeSliderEnabled = false
                val context = series.context

                // This runs before setData, so the highlighter is built from whatever data sets
                // the chart held after init, or none; it is built again after the new data is set.
                series.chart.tertiaryRenderer.handler =
                    series.chart.data?.dataSets?.let {
                        LineChartHighlighter(context, it)
                    }
                val chartBase = series.chart
                val chartType = mutableListOf<ChartType>().apply {
                    add(ChartType.LINE)
                    add(ChartType.BAR)
                }

                // Both axes have labels switched off, yet font, size and formatters are still set;
                // only the bottom x-axis line is drawn.
                series.chart.getXAxis().apply {
                    position = Position.BOTTOM
                    drawLabels = false
                    drawAxisLine = true

                    typeface = ResourcesCompat.getFont(context, R.font.freightsans)
                    textSize = 13.0F
                    labelFormatter = XAxisFormatter()
                }

                chartBase.getYAxis().apply {
                    position = Position.RIGHT
                    drawLabels = false
                    drawAxisLine = false
                    typeface = ResourcesCompat.getFont(context, R.font.freightsans)
                    labelFormatter = IntegerLabelFormatter()
                }

                // When entries are null or empty, no new data is given to the chart. Highlighting
                // is turned off for every data set before the data is attached.
                if (series.entries != null && series.entries!!.isNotEmpty()) {
                    val chartData = ChartData(series.entries)
                    chartData.setHighlightEnabledAll(false)
                    series.chart.setData(chartData)
                }
                val markerStyle =
                    series.chart.getPlotOptions()[ChartType.LINE] as MarkerStyle?

                ChartAnimations.registerPreDrawListener(series.chart)

                // This second build uses the data sets just set, so highlighting follows the
                // current series rather than the earlier ones.
                series.chart.tertiaryRenderer.handler = series.chart.data?.dataSets?.let {
                    LineChartHighlighter(context, it)
                }
                // Min and max are recomputed from the new data before invalidate schedules the
                // redraw that uses them.
                series.chart.calculateMinMax(true)
                series.chart.invalidate()
            }
        }
        else
        {
            // A null payload hides only the whole empty-state root; the chart container and the
            // two empty-state views keep their current visibility.
            val emptyState = fragment.binding?.emptyState
            emptyState?.root?.visibility = View.GONE
        }
    }
}
