/*
 * Gson model mapping the JSON apiName and name strings, kept from code shrinking.
 */
package com.zoho.common.model

import com.google.gson.annotations.SerializedName

import androidx.annotation.Keep

@Keep
data class AmendmentStageModel(
    @SerializedName("apiName") var apiName: String,
    @SerializedName("name") var name: String
){

}
