/*
 * Splits contract values into sell and buy chart entries, all labelled with the "this month"
 * string, and counts them so the chart can tell when it is empty. setUpcomingList must run before
 * the lists or count are read, and the lists are never cleared, so a second call appends the same
 * entries again.
 */
package com.zoho.common.model

import androidx.annotation.Keep
import app.resources.AppResources
import chart.data.Entry

@Keep
data class TotalContractValueList2(
    var upcomingContractList: ContractValueList
) {

    /**
     * Stays 0 until setUpcomingList runs; after that it is -1 for no models, otherwise the number
     * of entries added.
     */
    var countToShowEmptyChart = 0

    var sellList = arrayListOf<Entry>()

    var buyList = arrayListOf<Entry>()

    fun setUpcomingList() {
        if (upcomingContractList.contractValueModel.isEmpty()) {
            // Placeholder entries; -1 marks the chart as empty
            sellList.add(Entry(AppResources.getString(R.string.contract_configs_custom_values_this_month), 0.0))
            buyList.add(Entry(AppResources.getString(R.string.contract_configs_custom_values_this_month), 0.0))
            countToShowEmptyChart = -1
        } else {
            for (contractModel in upcomingContractList.contractValueModel) {
                // Only the exact, case-sensitive "Sell" goes to sellList; any other value, such as
                // "Buy" or "sell", lands in buyList.
                if (contractModel.contractIntent == "Sell") {
                    sellList.add(
                        Entry(
                            AppResources.getString(R.string.contract_configs_custom_values_this_month),
                            contractModel.contractValue
                        )
                    )
                } else {
                    buyList.add(
                        Entry(
                            AppResources.getString(R.string.contract_configs_custom_values_this_month),
                            contractModel.contractValue
                        )
                    )
                }
            }
            // For example, two "Sell" models and three others give 5.
            countToShowEmptyChart = sellList.size + buyList.size
        }
    }
}
