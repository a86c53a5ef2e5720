/*
 * Gson-mapped contract owner holding the display name and email read from JSON.
 */
package com.zoho.common.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ContractOwnerModel(
    @SerializedName("displayName")
    var displayName: String,
    @SerializedName("userEmail")
    var userEmail: String
)
