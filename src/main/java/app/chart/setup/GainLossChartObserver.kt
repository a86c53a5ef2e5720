/*
 * Shows gain against loss as a two-bar chart in the fragment's amount card, or a data-unavailable
 * message when there is no data. Each call reads the view model's current gainOrLoss value rather
 * than its argument. The call then builds a chart helper from the card's ChartContainer and chains
 * apply blocks on it. These fill the entries, labels, colours and title first, then configure the
 * legend, axes, data sets and bar options. Order matters inside the chain: container views must
 * exist before the chart is read, and data must be set before its data sets are styled.
 */
package app.chart.setup
import androidx.core.content.res.ResourcesCompat

import android.view.View
import app.chart.axis.AxisOptions
import app.chart.shape.AnimatedItem
import app.chart.tooltip.ChartSettings
import app.chart.tooltip.CurrencyMarker
import app.chart.tooltip.IntegerLabelFormatter
import app.chart.tooltip.RoundRectMarkerRenderer
import app.dashboard.DashboardViewModel2
import app.format.AdaptiveNumberFormat
import app.format.CompactNumberFormat
import app.rangeslider.ChartLegend
import app.resources.AppResources
import chart.animation.ChartAnimations
import chart.data.ChartData
import chart.data.DataSet
import chart.data.Entry
import chart.item.StyleInfo
import charts.style.BarPlotOptions
import com.zoho.charts.plot.charts.ChartView
import com.zoho.charts.plot.container.ChartContainer
import com.zoho.common.model.GainOrLossList

/**
 * Because the class is a (GainOrLossList?) -> Unit, it can be passed wherever such a callback is
 * accepted; invoke never reads the argument itself.
 */
class GainLossChartObserver(
    private val viewModel: DashboardViewModel2,
    private val fragment: ContractsFragment
):(GainOrLossList?) -> Unit{
    override fun invoke(value: GainOrLossList?) {
        val liveData = viewModel.gainOrLoss
        val root = fragment.amountCard

        // With no current value the card gets the unavailable text and returns early, so the chart
        // container's visibility is left as it was.
        if(liveData.value == null){
            ContractsFragment.setCardValue(root, fragment.getString(R.string.contracts_chart_data_unavailable))
            return
        }

        val data = liveData.value
        data?.let { datas ->

            if (datas.gainOrLossList.isNotEmpty()) {
                // This is null when amountCard is null or has no such view; every later ?. step is
                // then skipped, including the visibility change.
                val chartLayout =  fragment.amountCard?.findViewById<ChartContainer>(R.id.chartContainer)

                chartLayout?.let {
                    // The remaining apply blocks all run on the helper created here, so
                    // firstEntries, title, chart and so on are that helper's properties.
                    fragment.horizontalSingleGrupBarChartHelperFactory.create(it)
                }?.apply {
                    // Each series holds exactly one entry with an empty label, giving one gain bar
                    // and one loss bar.
                    firstEntries =
                        arrayListOf(
                            Entry(
                                "",
                                datas.gainEntry
                            )
                        )
                    secondEntries =
                        arrayListOf(
                            Entry(
                                "",
                                datas.lossEntry
                            )
                        )
                    firstLabel = fragment.getString(
                        R.string.contracts_gain
                    )
                    secondLabel = fragment.getString(
                        R.string.contracts_loss_key
                    )
                    firstColor = AppResources.getColor(R.color.series_color_one)
                    secondColor = AppResources.getColor(R.color.series_color_four)
                }?.apply {
                    // The title is later handed to CurrencyMarker, so markers show the fragment's
                    // currency symbol.
                    title = fragment.currencySymbol
                }?.apply {
                    // initViews has to run before container.chart is read; otherwise the non-null
                    // assertion below fails.
                    container.initViews()
                    // Throws if initViews left no chart.
                    chart = container.chart!!
                    chart.setRotated(false)

                    val legend = container.legend
                    // The legend is optional; without one, styling is skipped and the chart is
                    // still built.
                    if (legend != null) {
                        legend.spacing = 20
                        legend.position = ChartLegend.LegendPosition.BOTTOM
                        legend.legendEnabled = true
                        legend.colorScheme.typeface = ResourcesCompat.getFont(context, 2131296266)
                        val shapeConfig = legend.shapeStyle
                        shapeConfig.shapeType = AnimatedItem.ShapeType.CUSTOM
                        shapeConfig.renderer = RoundRectMarkerRenderer()
                    }
                    chart.touchEnabled = false

                    chart.markerHolder?.let {
                        it.marker = CurrencyMarker(context, title)
                    }

                    val chartTypes = ArrayList<ChartView.ChartType>()
                    chartTypes.add(ChartView.ChartType.LINE)
                    chartTypes.add(ChartView.ChartType.BAR)

                    val xAxis = chart.xAxis
                    xAxis.gridLinesEnabled = false
                    xAxis.scaleType = AxisOptions.ScaleType.ORDINAL
                    xAxis.position = AxisOptions.Position.BOTTOM
                    xAxis.typeface = ResourcesCompat.getFont(context, 2131296266)
                    xAxis.spacing.before = 0f
                    xAxis.spacing.after = 0f
                    xAxis.drawAxisLine = false

                    val yAxis = chart.getYAxis()
                    yAxis.position = AxisOptions.Position.RIGHT
                    yAxis.drawAxisLine = false
                    yAxis.drawLabels = true
                    yAxis.typeface = ResourcesCompat.getFont(context, 2131296266)
                    yAxis.labelFormatter = IntegerLabelFormatter()
                    // Y-axis labels end up using AdaptiveNumberFormat wrapping
                    // CompactNumberFormat, because this assignment replaces the
                    // IntegerLabelFormatter set just before.
                    val compactFormat = CompactNumberFormat()
                    val adaptiveFormat = AdaptiveNumberFormat()
                    adaptiveFormat.format = compactFormat
                    yAxis.labelFormatter = adaptiveFormat
                    yAxis.textSize = 15f
                    yAxis.gridLinesEnabled = true
                    yAxis.scaleType = AxisOptions.ScaleType.LINEAR
                    // At most five y-axis labels are requested, and AUTO mode lets the axis choose
                    // how many of those to show.
                    yAxis.maxLabelCount = 5
                    yAxis.labelCountMode = AxisOptions.LabelCountMode.AUTO

                    // firstColor and secondColor were set earlier in this chain, so the !! checks
                    // hold. Gain is added before loss, and that order fixes which set is flagged
                    // first below.
                    val firstDataSet = DataSet(firstEntries, firstLabel, ChartView.ChartType.BAR)
                    firstDataSet.colors.add(firstColor!!)
                    val secondDataSet = DataSet(secondEntries, secondLabel, ChartView.ChartType.BAR)
                    secondDataSet.colors.add(secondColor!!)
                    val dataSets = ArrayList<DataSet>()
                    dataSets.add(firstDataSet)
                    dataSets.add(secondDataSet)
                    val chartData = ChartData(dataSets)
                    chartData.setValueTextSize(12f)
                    chartData.setTypefaceAll(ResourcesCompat.getFont(context, 2131296266))
                    chartData.setDrawValues(false)

                    chart.setExtraBottomOffset(20f)
                    // This is the last rotation call before setData, so true is the setting in
                    // effect when the data is attached.
                    chart.setRotated(true)
                    chart.setData(chartData)
                    chart.setDefaultValueFormatter(IntegerLabelFormatter())

                    // flag the first and last data set for the bar shape renderer
                    var index = 0
                    // With the two sets here, gain (index 0) gets isFirst=true and isLast=false,
                    // and loss (index 1) gets isFirst=false and isLast=true. A single set would
                    // get both flags true.
                    for (dataSet in chart.data.dataSets) {
                        val styleInfo = StyleInfo()
                        val isFirst = index == 0
                        val isLast = index == chart.data.dataSets.size - 1
                        val shapeRenderer = ChartSettings()
                        shapeRenderer.isFirst = isFirst
                        shapeRenderer.isLast = isLast
                        styleInfo.renderer = shapeRenderer
                        dataSet.dataItem = styleInfo
                        index++
                    }

                    // The map lookup may be null, and !! throws if no BAR plot options exist.
                    // Setting the minimum and maximum to the same 130 fixes every bar at that
                    // width.
                    val barOptions = chart.getPlotOptions()[ChartView.ChartType.BAR] as BarPlotOptions?
                    barOptions!!.maxBarWidth = 130f
                    barOptions.minBarWidth = 130f
                    barOptions.drawValues = false

                    ChartAnimations.registerPreDrawListener(chart)
                }

                // The container is only made visible after the chart is fully configured, and only
                // on the non-empty path.
                chartLayout?.visibility = View.VISIBLE
            } else {
                // A non-null value with an empty gainOrLossList falls here and shows the same
                // message as the null case.
                ContractsFragment.setCardValue(root, fragment.getString(R.string.contracts_chart_data_unavailable))
            }


        }
    }
}
