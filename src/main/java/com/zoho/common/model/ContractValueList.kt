/*
 * Gson reads the JSON "reports" array into this list of ContractValueModel rows.
 */
package com.zoho.common.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ContractValueList(
    @SerializedName("reports")
    var contractValueModel: List<ContractValueModel>
)
