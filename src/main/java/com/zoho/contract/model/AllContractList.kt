/*
 * Groups the contract lists from one response, split by scope and by state, plus an error object,
 * all read by Gson from the JSON keys.
 */
package com.zoho.contract.model

import com.google.gson.annotations.SerializedName

import androidx.annotation.Keep

/**
 * Several Kotlin names differ from their JSON keys; for example, the key "contracts" fills
 * myContracts. Changing a key string breaks parsing of that list.
 */
@Keep
data class AllContractList(
    @SerializedName("allcontracts")
    val allContracts: List<Allcontract>,

    @SerializedName("allinprogresscontracts")
    val allinprogresscontracts: List<Allcontract>,

    @SerializedName("allactivecontracts")
    val allactivecontracts: List<Allcontract>,

    @SerializedName("contracts")
    val myContracts: List<Allcontract>,

    @SerializedName("myinprogresscontracts")
    val myinprogresscontracts: List<Allcontract>,

    @SerializedName("myactivecontracts")
    val myactivecontracts: List<Allcontract>,

    @SerializedName("sharedcontracts")
    val sharedWithMeContracts: List<Allcontract>,

    @SerializedName("obligationcontracts")
    val havingMyObligation: List<Allcontract>,

    @SerializedName("Errors")
    val Errors: Errors,
)
