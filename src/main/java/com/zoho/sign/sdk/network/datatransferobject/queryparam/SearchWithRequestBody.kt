/*
 * Filter sent as starts_with; UserContactsQueryParamProvider puts the same keyword into both name
 * and email.
 */
package com.zoho.sign.sdk.network.datatransferobject.queryparam

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class SearchWithRequestBody(
    @SerializedName("name")
    var searchName: String? = null,
    @SerializedName("email")
    var searchEmail: String? = null
)
