/*
 * Pairs a category's display name with its API name, both read by Gson from same-named keys.
 */
package com.zoho.common.model

import com.google.gson.annotations.SerializedName

import androidx.annotation.Keep

@Keep
data class ObligationCategory(@SerializedName("displayName") var displayName: String, @SerializedName("apiName") var apiName: String)
