/*
 * Holds one validation rule as read by Gson: a type, a regex and an error message, each with an
 * empty-string constructor default.
 */
package com.zoho.sign.sdk.network.datatransferobject

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import androidx.annotation.Keep

@Keep
data class NetworkValidation(
    @SerializedName("validation_type") @Expose val validationType: String? = "",
    @SerializedName("validation_regex") @Expose val validationRegex: String? = "",
    @SerializedName("validation_error_message") @Expose val validationErrorMessage: String? = "",
)
