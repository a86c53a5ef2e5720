/*
 * Builds Sell and other-intent chart entry lists from active contracts only, and records in
 * countToShowEmptyChart whether the chart is empty. setActiveList never pads, so the lists can
 * differ in length.
 */
package com.zoho.common.model

import androidx.annotation.Keep
import chart.data.Entry
import com.zoho.common.R
import app.resources.AppResources

@Keep
data class TotalContractValueList1(
        var activeContractList: ContractValueList
){
    var sellList : ArrayList<Entry> = ArrayList()
    var buyList : ArrayList<Entry> = ArrayList()
    /**
     * Stays 0 until setActiveList runs. It is -1 when there are no active models; otherwise it is
     * the total entry count.
     */
    var countToShowEmptyChart = 0

    fun setActiveList(){
        if (activeContractList.contractValueModel.isEmpty()){
            sellList.add(Entry(AppResources.getString(R.string.contract_intent_active),0.0).apply {  })
            buyList.add(Entry(AppResources.getString(R.string.contract_intent_active),0.0).apply {  })
            countToShowEmptyChart = -1
        }else{
            if (sellList.size != 0) {
                buyList.size
            }
            for (mod in activeContractList.contractValueModel){
                if (mod.contractIntent.equals("Sell")){
                    sellList.add(Entry(AppResources.getString(R.string.contract_intent_active),mod.contractValue).apply {  })
                }else{
                    buyList.add(Entry(AppResources.getString(R.string.contract_intent_active),mod.contractValue).apply {  })
                }
            }
            // For example, three Sell and one other model added to empty lists give 4.
            countToShowEmptyChart = sellList.size + buyList.size
        }
    }
}
