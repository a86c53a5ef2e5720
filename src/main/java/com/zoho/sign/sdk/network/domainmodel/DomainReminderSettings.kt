/*
 * Stores an email reminder switch and an integer period.
 */
package com.zoho.sign.sdk.network.domainmodel

import androidx.annotation.Keep

/**
 * Defaults: reminders off, period zero.
 */
@Keep
data class DomainReminderSettings(
        var emailReminders: Boolean = false,
        var reminderPeriod: Int = 0
)
