/*
 * Carries a display name, email id and id, with SerializedName binding each property to the JSON
 * key of the same name.
 */
package com.zoho.contract.model.contractdetail

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class PrimaryContact (
        @SerializedName("displayName") val displayName : String,
        @SerializedName("emailId") val emailId : String,
        @SerializedName("id") val id : String
)
