package com.zoho.contracts

import T6.c_2
import androidx.annotation.Keep
import com.zoho.common.model.ContractOwnerModel
import com.zoho.common.model.CounterPartyModel

@Keep
data class CalendarContractsItem(
    @c_2("contractTitle")
    var contractTitle: String,
    @c_2("contractValue")
    var contractValue: String?,
    @c_2("obligations")
    var obligations: List<ObligationsModel>,
    @c_2("amendments")
    var amendments: List<AmendmentModel>,
    @c_2("counterParty")
    var counterPartyModel: CounterPartyModel,
    @c_2("contractOwner")
    var contractOwner: ContractOwnerModel,
    @c_2("contractApiName")
    var contractApiName: String
) {
    /**
     * Gives one title per obligation. An empty obligations list gives an empty list, not
     * contractTitle.
     */
    val contractTitles: List<String>
        get() {
            val titles = mutableListOf<String>()
            obligations?.let {
                for (obligation in it) {
                    titles.add(obligation.obligationName)
                }
                return titles
            }
            // Only reached when obligations is null at runtime, because its declared type is
            // non-null.
            titles.add(contractTitle)
            return titles
        }
}
