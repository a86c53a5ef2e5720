/*
 * Wraps a contract count from the "count" JSON key, kept as text.
 */
package com.zoho.common.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ContractCountModel(
    @SerializedName("count")
    var count: String = "0"
)
