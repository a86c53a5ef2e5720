/*
 * Wraps the field data so Gson nests it under a single "field_data" key.
 */
package com.zoho.sign.sdk.network.datatransferobject.postparam

import com.google.gson.annotations.SerializedName

import androidx.annotation.Keep

@Keep
data class OthersSignRequestBody(
    @SerializedName("field_data")
    var fieldData: FieldDataRequestBody? = null
)
