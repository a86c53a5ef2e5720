/*
 * Gson model for a named obligation and its tasks; parseEvents reads priority and due date from
 * the first task.
 */
package com.zoho.contracts

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ObligationsModel(
    @SerializedName("obligationName") var obligationName: String,
    @SerializedName("tasks") var tasks: List<TaskModel>
)
