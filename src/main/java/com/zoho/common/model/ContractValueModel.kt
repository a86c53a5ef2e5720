/*
 * Holds one report row, a contract intent string paired with its contract value, which Gson reads
 * from matching JSON keys.
 */
package com.zoho.common.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ContractValueModel(

    @SerializedName("contractIntent")
    var contractIntent: String,

    @SerializedName("contractValue")
    var contractValue : Double = 0.0
)
