/*
 * Describes one contract entry as Gson reads it from JSON, with nested user, type and counterparty
 * objects.
 */
package com.zoho.contract.model

import com.google.gson.annotations.SerializedName

import androidx.annotation.Keep

@Keep
data class Allcontract(
    val addedBy: AddedBy,
    val addedTime: String,
    val amendments: List<Amendment>,
    val apiName: String,
    @SerializedName("contractType")
    val contractTypeResponse: ContractTypeResponse,
    val counterParty: CounterParty,
    val intent: Int,
    val isActive: Int,
    val modifiedBy: ModifiedBy,
    val modifiedTime: String,
    val name: String,
    val owner: Owner,
    val partyA: Int,
    val partyB: Int,
    val source: Int,
    val systemStatus: Int,
    @SerializedName("isRenewable")
    val isRenewable: Boolean
)
