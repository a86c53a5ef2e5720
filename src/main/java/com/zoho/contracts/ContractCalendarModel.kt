/*
 * Gson model for one calendar day, holding its date string and that day's events.
 */
package com.zoho.contracts

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ContractCalendarModel(
    @SerializedName("date") var date: String,
    @SerializedName("events") var events: List<EventModel>
)
