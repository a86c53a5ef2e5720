/*
 * Describes one counterparty record as it arrives in JSON. Gson maps each key named in
 * @SerializedName onto its constructor property, and fills the nested ModifiedBy and
 * CounterpartyCategory objects the same way. The class is Serializable, so every non-transient
 * nested type it holds must also be Serializable for serialization to succeed.
 */
package com.zoho.common.model

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class CounterPartyModel(
    @SerializedName("organizationApiName")
    var organizationApiName: String,

    @SerializedName("country")
    var country: String?,

    @SerializedName("name")
    var name: String,

    @SerializedName("externalOrganizationName")
    var externalOrganizationName: String,

    @SerializedName("addedTime")
    var addedTime: String?,

    @SerializedName("modifiedBy")
    var modifiedBy: ModifiedBy,

    @SerializedName("modifiedTime")
    var modifiedTime: String,

    @SerializedName("counterPartyType")
    val counterPartyType: CounterpartyCategory,

    @SerializedName("zipCode")
    var zipcode: String?,

    @SerializedName("website")
    var website: String?,

    @SerializedName("address")
    var address: String?,

    @SerializedName("state")
    var state: String?,

    @SerializedName("id")
    var id: String?,

    @SerializedName("city")
    val city: String?,

    @SerializedName("users")
    val users: List<String>?,

    @SerializedName("status")
    val status: Int?,

    @SerializedName("buildingNumber")
    val buildingNumber: String?,

    ) : Serializable
