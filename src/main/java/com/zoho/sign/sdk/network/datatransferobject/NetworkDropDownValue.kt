/*
 * Describes one choice of a dropdown field as parsed by Gson; asDomainModel copies it into
 * DomainDropDownValue.
 */
package com.zoho.sign.sdk.network.datatransferobject

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * dropdownValueId and dropdownValue are nullable but default to empty strings when absent. The
 * mapper passes dropdownValue through getOrDefault("") and copies dropdownValueId as it is. id and
 * dropdownOrder default to 0.
 */
@Keep
data class NetworkDropDownValue(
    @Expose
    @SerializedName("id")
    val id: Int = 0,

    @Expose
    @SerializedName("dropdown_value_id")
    val dropdownValueId: String? = "",

    @Expose
    @SerializedName("dropdown_order")
    val dropdownOrder: Int = 0,

    @Expose
    @SerializedName("dropdown_value")
    val dropdownValue: String? = "",


    @Expose
    @SerializedName("is_deleted")
    val isDeleted: Boolean = false
)
