/*
 * One contract row for a list, with Gson-mapped name and modified time as text.
 */
package com.zoho.common.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ContractModel(
    @SerializedName("name")
    var name: String,
    @SerializedName("modifiedTime")
    var modifiedTime: String
) : RecyclerViewItemModel()
