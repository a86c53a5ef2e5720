/*
 * Gson-mapped response with four contract lists; parseContracts picks one by spinner position into
 * contractItems.
 */
package com.zoho.common.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ContractListModel(
    @SerializedName("contracts")
    var contracts: ArrayList<ContractModel>,
    @SerializedName("allcontracts")
    var allContracts: ArrayList<ContractModel>,
    @SerializedName("sharedcontracts")
    var sharedcontracts: ArrayList<ContractModel>,
    @SerializedName("obligationcontracts")
    var obligationcontracts: ArrayList<ContractModel>
) {
    /**
     * Unset until parseContracts runs, so reading it first throws; it refers to the chosen list
     * itself.
     */
    lateinit var contractItems: ArrayList<ContractModel>

    fun parseContracts(spinnerIndex: Int) {
        // Index 1 picks contracts, 2 shared, 3 obligation; 0 or any other value falls back to
        // allContracts.
        when (spinnerIndex) {
            1 -> {
                contractItems = contracts
            }
            2 -> {
                contractItems = sharedcontracts
            }
            3 -> {
                contractItems = obligationcontracts
            }
            else -> {
                contractItems = allContracts
            }
        }
    }
}
