/*
 * Holds a task instance's due date as the raw string Gson reads from dueOn.
 */
package com.zoho.contracts

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class TaskInstance(
    @SerializedName("dueOn")
    var dueOn: String
)
