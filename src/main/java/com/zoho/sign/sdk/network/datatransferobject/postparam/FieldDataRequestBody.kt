/*
 * Holds the values of a request's fields grouped by type, and Gson writes each group under its
 * snake_case key.
 */
package com.zoho.sign.sdk.network.datatransferobject.postparam

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class FieldDataRequestBody(
    @SerializedName("field_image_data")
    var fieldImageData: FieldImageRequestBody? = null,
    @SerializedName("field_text_data") var fieldTextData: MutableMap<String, String> = mutableMapOf(),
    @SerializedName("field_date_data") var fieldDateData: MutableMap<String, String?> = mutableMapOf(),
    @SerializedName("field_boolean_data") var fieldBooleanData: MutableMap<String, Boolean> = mutableMapOf(),
    @SerializedName("field_radio_data") var fieldRadioData: MutableMap<String, String?> = mutableMapOf(),
    @SerializedName("field_checkout_data") var fieldCheckoutData: MutableMap<String, Boolean> = mutableMapOf(),
)
