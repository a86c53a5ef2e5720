package com.zoho.sign.sdk.network.domainmodel

import androidx.annotation.Keep

@Keep
internal data class DomainReminderSettings(
        var emailReminders: Boolean = false,
        var reminderPeriod: Int = 0
)
