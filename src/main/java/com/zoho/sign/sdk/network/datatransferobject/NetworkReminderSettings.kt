package com.zoho.sign.sdk.network.datatransferobject

import T6.a_2
import T6.c_2

import androidx.annotation.Keep

/**
 * With no arguments, email reminders are off and the reminder period is zero.
 */
@Keep
data class NetworkReminderSettings(
    @a_2
    @c_2("email_reminders")
    val emailReminders: Boolean = false,

    @a_2
    @c_2("reminder_period")
    val reminderPeriod: Int = 0
)
