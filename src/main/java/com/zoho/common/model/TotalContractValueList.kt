/*
 * Turns upcoming and active contract values into two parallel chart entry lists: one for the Sell
 * intent and one for every other intent. setSellBuyValues fills them in one pass, with upcoming
 * entries first and active ones after. After each phase it pads the shorter list, so both lists
 * end the same length. A second call appends to the existing lists instead of rebuilding them.
 */
package com.zoho.common.model

import androidx.annotation.Keep
import chart.data.Entry
import com.zoho.common.R
import app.resources.AppResources

@Keep
data class TotalContractValueList(
        var activeContractList: ContractValueList,
        var upcomingContractList: ContractValueList
) {
    var sellList: ArrayList<Entry> = ArrayList()
    var buyList: ArrayList<Entry> = ArrayList()

    fun setSellBuyValues() {

        for (mod in upcomingContractList.contractValueModel) {
            // Exact, case-sensitive match, so "sell" or any other intent goes to buyList.
            val list = if (mod.contractIntent == "Sell") sellList else buyList
            val upcomingLabel = AppResources.getString(R.string.contract_intent_upcoming)
            val valueText = mod.contractValue.toString()
            // Upcoming entries carry their value only as text, the numeric value stays 0
            list.add(Entry().apply {
                yValue = 0.0
                extra = Double.NaN
                data = null
                text = valueText
                tempData = ArrayList()
                childEntries = ArrayList()
                visible = true
                category = ""
                xValue = 0.0
                hasLabel = true
                label = upcomingLabel
                // A null label leaves hasLabel off, so the entry is marked as having no label.
                if (upcomingLabel == null) {
                    hasLabel = false
                }
            })
        }

        // Pad the shorter list so both sides have the same number of entries
        while (sellList.size != buyList.size) {
            (if (sellList.size > buyList.size) buyList else sellList)
                    .add(Entry(AppResources.getString(R.string.contract_intent_upcoming), 0.0))
        }

        // With no active models, each list gets one zero active entry, so the later padding loop
        // adds nothing.
        if (activeContractList.contractValueModel.isEmpty()) {
            sellList.add(Entry(AppResources.getString(R.string.contract_intent_active), 0.0))
            buyList.add(Entry(AppResources.getString(R.string.contract_intent_active), 0.0))
        } else {
            for (mod in activeContractList.contractValueModel) {
                (if (mod.contractIntent == "Sell") sellList else buyList)
                        .add(Entry(AppResources.getString(R.string.contract_intent_active), mod.contractValue))
            }
        }

        // For example, if the upcoming phase left the lists equal and two Sell active models
        // arrived, buyList gets two zero active entries.
        while (sellList.size != buyList.size) {
            (if (sellList.size > buyList.size) buyList else sellList)
                    .add(Entry(AppResources.getString(R.string.contract_intent_active), 0.0))
        }
    }
}
