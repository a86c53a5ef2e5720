/*
 * Draws the sell and buy contract values as a grouped bar chart on the sell/buy card. This happens
 * when the view model's current totalContractValue value is non-null and at least one list has
 * entries. A null value, empty lists and a drawn chart all end with the same card title. The
 * helper comes from the grouped bar factory on the card's chart container and receives setData
 * before configureChart.
 */
package app.chart.setup

import app.chart.tooltip.BarChartSetup
import app.dashboard.DashboardViewModel2
import app.resources.AppResources
import com.zoho.charts.plot.container.ChartContainer
import com.zoho.common.model.TotalContractValueList

/**
 * Draws the sell/buy grouped bar chart and updates its card title.
 */
class SellBuyChartObserver(
    private val viewModel: DashboardViewModel2,
    private val fragment: ContractsFragment
) : (TotalContractValueList?) -> Unit {

    override fun invoke(totalContractValueList: TotalContractValueList?) {
        if (viewModel.totalContractValue.value == null) {
            // Error state
            ContractsFragment.setCardValue(fragment.sellBuyView, fragment.getString(R.string.contracts_item_sell_buy))
        } else {
            val listValue = viewModel.totalContractValue.value
            if (listValue != null) {
                // One non-empty list is enough: for example, no sell entries and two buy entries
                // still draw the chart, with an empty sell series.
                if (listValue.sellList.size > 0 || listValue.buyList.size > 0) {
                    val chartCardView = fragment.sellBuyView
                    var sellBuyChartInfo: BarChartSetup? = null
                    // A missing card or container leaves the helper null, so the chart steps are
                    // skipped and only the title is set.
                    val chartContainer = chartCardView?.findViewById<ChartContainer?>(R.id.chartContainer)

                    if (chartContainer != null) {
                        sellBuyChartInfo = fragment.groupedBarChartHelperFactory.create(chartContainer)
                    }

                    if (sellBuyChartInfo != null) {
                        // Uses the same series order, labels and colours as the totals card, with
                        // sell first under the renewal label.
                        sellBuyChartInfo.setData(
                            listValue.sellList,
                            listValue.buyList,
                            fragment.getString(R.string.contracts_renewal_contract_value),
                            fragment.getString(R.string.contracts_expected_contract_value),
                            AppResources.getColor(R.color.expectedContracts),
                            AppResources.getColor(R.color.contractValue)
                        )
                    }

                    if (sellBuyChartInfo != null) {
                        sellBuyChartInfo.configureChart()
                    }

                    // Update card title
                    ContractsFragment.setCardValue(fragment.sellBuyView, fragment.getString(R.string.contracts_item_sell_buy))
                } else {
                    // No data
                    ContractsFragment.setCardValue(fragment.sellBuyView, fragment.getString(R.string.contracts_item_sell_buy))
                }
            }
        }
    }
}
