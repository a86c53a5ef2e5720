/*
 * Gson-mapped obligation with a name and an integer priority, which PendingObligationList tallies.
 */
package com.zoho.common.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class PendingObligationModel(
    @SerializedName("name")
    var name: String,
    @SerializedName("priority")
    var priority: Int
)
