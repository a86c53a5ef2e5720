/*
 * Reacts to a contract totals update by setting the sell/buy card title, writing the buy and sell
 * totals into the left tab's title and subtitle, and drawing both lists as a grouped bar chart.
 * Every decision rests on the view model's current totalContractValue2 value, and when it is null
 * only the card title is set. The chart helper comes from the grouped bar factory on the totals
 * card's chart container. When that helper exists, it receives setData before configureChart.
 */
package app.chart.setup

import app.chart.tooltip.BarChartSetup
import app.dashboard.DashboardViewModel2
import app.resources.AppResources
import com.zoho.charts.plot.container.ChartContainer
import com.zoho.common.model.TotalContractValueList2
import java.math.BigDecimal

/**
 * Shows the buy/sell contract totals and draws their grouped bar chart.
 */
class ContractTotalsObserver(
    private val viewModel: DashboardViewModel2,
    private val fragment: ContractsFragment
) : (TotalContractValueList2?) -> Unit {

    override fun invoke(totalContractValueList: TotalContractValueList2?) {
        // Both branches set the same card title, but only the non-null branch touches the tab
        // texts and the chart.
        if (viewModel.totalContractValue2.value == null) {
            // Error state
            ContractsFragment.setCardValue(fragment.totalsView, fragment.getString(R.string.contracts_item_sell_buy))
        } else {
            ContractsFragment.setCardValue(fragment.totalsView, fragment.getString(R.string.contracts_item_sell_buy))

            val listValue = viewModel.totalContractValue2.value
            if (listValue != null) {
                val cardView = fragment.totalsView
                var chartInfo: BarChartSetup? = null
                // This is null when totalsView is null or has no chartContainer. In that case
                // chartInfo stays null and only the tab texts are updated.
                val chartContainer = cardView?.findViewById<ChartContainer?>(R.id.chartContainer)

                if (chartContainer != null) {
                    chartInfo = fragment.groupedBarChartHelperFactory.create(chartContainer)
                }

                // Update UI with contract values
                if (listValue.buyList.size == 0) {
                    // Only the first buy entry's yValue is shown as the buy total, in the tab
                    // title. An empty buy list shows "0" with the currency symbol instead.
                    val binding = fragment.binding
                    binding?.leftTab
                        ?.titleView?.text = fragment.getString(R.string.contracts_contract_value_format, fragment.currencySymbol, "0")
                } else {
                    val binding = fragment.binding
                    binding?.leftTab
                        ?.titleView?.text = fragment.getString(
                            R.string.contracts_contract_value_format, fragment.currencySymbol,
                            BigDecimal(listValue.buyList.get(0).yValue).toString()
                        )
                }

                if (listValue.sellList.size == 0) {
                    // The sell total goes to the same tab's subtitle under the same rule: the
                    // first entry's yValue, or "0" when the list is empty.
                    val binding = fragment.binding
                    binding?.leftTab
                        ?.subtitleView?.text = fragment.getString(R.string.contracts_contract_value_format, fragment.currencySymbol, "0")
                } else {
                    val binding = fragment.binding
                    binding?.leftTab
                        ?.subtitleView?.text = fragment.getString(
                            R.string.contracts_contract_value_format, fragment.currencySymbol,
                            BigDecimal(listValue.sellList.get(0).yValue).toString()
                        )
                }

                if (chartInfo != null) {
                    // Sell values form the first series, paired with the renewal label and the
                    // expectedContracts colour. Buy values form the second series, with the
                    // expected label and the contractValue colour.
                    chartInfo.setData(
                        listValue.sellList,
                        listValue.buyList,
                        fragment.getString(R.string.contracts_renewal_contract_value),
                        fragment.getString(R.string.contracts_expected_contract_value),
                        AppResources.getColor(R.color.expectedContracts),
                        AppResources.getColor(R.color.contractValue)
                    )
                }

                if (chartInfo != null) {
                    chartInfo.configureChart()
                }
            }
        }
    }
}
