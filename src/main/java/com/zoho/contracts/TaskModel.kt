/*
 * Task shape for Gson: its TaskInstance plus a priority kept as a plain string.
 */
package com.zoho.contracts

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class TaskModel(
    @SerializedName("instance")
    var instance: TaskInstance,
    @SerializedName("priority")
    var priority: String
)
