/*
 * Gson-mapped contract entry for the calendar, carrying its obligations, amendments, counterparty
 * and owner, plus a derived list of titles to show.
 */
package com.zoho.contracts

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep
import com.zoho.common.model.ContractOwnerModel
import com.zoho.common.model.CounterPartyModel

@Keep
data class CalendarContractsItem(
    @SerializedName("contractTitle")
    var contractTitle: String,
    @SerializedName("contractValue")
    var contractValue: String?,
    @SerializedName("obligations")
    var obligations: List<ObligationsModel>,
    @SerializedName("amendments")
    var amendments: List<AmendmentModel>,
    @SerializedName("counterParty")
    var counterPartyModel: CounterPartyModel,
    @SerializedName("contractOwner")
    var contractOwner: ContractOwnerModel,
    @SerializedName("contractApiName")
    var contractApiName: String
) {
    /**
     * Returns every obligation name in list order, and falls back to a one-item list holding
     * contractTitle only when obligations is null, which Gson can leave despite the non-null type;
     * an empty obligations list gives an empty result, not the title.
     */
    val contractTitles: List<String>
        get() {
            val titles = mutableListOf<String>()
            obligations?.let {
                for (obligation in it) {
                    titles.add(obligation.obligationName)
                }
                // This return leaves the getter itself, so the fallback below is skipped whenever
                // obligations is non-null.
                return titles
            }
            titles.add(contractTitle)
            return titles
        }
}
