/*
 * Gson request body for filled image fields: per-signer fill flags, per-type image information,
 * and per-signer width, height and position strings.
 */
package com.zoho.sign.sdk.network.datatransferobject.postparam

import com.google.gson.annotations.SerializedName

import androidx.annotation.Keep

@Keep
data class FieldImageRequestBody(
    @SerializedName("filled_data")
    var filledData : Map<String, Boolean?> = mutableMapOf(),
    @SerializedName("image_information")
    var imageInformation : Map<String, Boolean?>? = null,
    @SerializedName("image_fields_position_data")
    var imageFieldsPositionData : Map<String, Map<String,String>>? = null
)
