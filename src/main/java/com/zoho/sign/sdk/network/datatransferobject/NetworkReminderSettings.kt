/*
 * Reminder settings read by Gson: whether email reminders are on and the reminder period.
 */
package com.zoho.sign.sdk.network.datatransferobject

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import androidx.annotation.Keep

/**
 * The defaults false and 0 apply when a key is missing.
 */
@Keep
data class NetworkReminderSettings(
    @Expose
    @SerializedName("email_reminders")
    val emailReminders: Boolean = false,

    @Expose
    @SerializedName("reminder_period")
    val reminderPeriod: Int = 0
)
