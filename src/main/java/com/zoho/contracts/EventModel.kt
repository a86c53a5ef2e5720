/*
 * Gson model for one event on a day: an integer type and its contracts.
 */
package com.zoho.contracts

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class EventModel(
    @SerializedName("type") var type: Int,
    @SerializedName("contracts") var contracts: List<CalendarContractsItem>
)
