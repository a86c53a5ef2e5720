package com.zoho.common.model

import T6.c_2
import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class CounterPartyModel(
    @c_2("organizationApiName")
    var organizationApiName: String,

    @c_2("country")
    var country: String?,

    @c_2("name")
    var name: String,

    @c_2("externalOrganizationName")
    var externalOrganizationName: String,

    @c_2("addedTime")
    var addedTime: String?,

    @c_2("modifiedBy")
    var modifiedBy: ModifiedBy,

    @c_2("modifiedTime")
    var modifiedTime: String,

    @c_2("counterPartyType")
    val counterPartyType: CounterpartyCategory,

    @c_2("zipCode")
    var zipcode: String?,

    @c_2("website")
    var website: String?,

    @c_2("address")
    var address: String?,

    @c_2("state")
    var state: String?,

    @c_2("id")
    var id: String?,

    @c_2("city")
    val city: String?,

    @c_2("users")
    val users: List<String>?,

    @c_2("status")
    val status: Int?,

    @c_2("buildingNumber")
    val buildingNumber: String?,

    ) : Serializable
