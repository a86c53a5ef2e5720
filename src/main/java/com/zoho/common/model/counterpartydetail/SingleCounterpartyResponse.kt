package com.zoho.common.model.counterpartydetail

import com.google.gson.annotations.SerializedName

import androidx.annotation.Keep

/**
 * Every field is nullable, so callers must handle absent values; counterParty alone carries SerializedName,
 * given "counterParty", its own property name.
 */
@Keep
data class SingleCounterpartyResponse(
    val addedBy: AddedBy?,
    val addedTime: String?,
    val counterPartyType: CounterPartyType?,
    val id: String?,
    val modifiedBy: ModifiedBy?,
    val modifiedTime: String?,
    val name: String?,
    val organizationApiName: String?,
    val status: Int?,
    val users: List<String>?,
    val website: String?,
    val address: String?,
    val country: String?,
    val zipCode: String?,
    val city: String?,
    val state: String?,
    val buildingNumber: String?,
    @field:SerializedName("counterParty")
    val counterParty: SingleCounterPartyData?,
)
