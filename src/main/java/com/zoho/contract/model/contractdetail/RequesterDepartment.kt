/*
 * Pairs an apiName with a name, each bound to its identical JSON key by SerializedName.
 */
package com.zoho.contract.model.contractdetail

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class RequesterDepartment (
        @SerializedName("apiName") val apiName : String,
        @SerializedName("name") val name : String
    )
