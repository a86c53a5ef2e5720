/*
 * Holds an optional scheduled time and its time zone, both as strings.
 */
package com.zoho.sign.sdk.profile.entity

import androidx.annotation.Keep

@Keep
data class DatabaseScheduledData(
    val scheduledTime: String? = null,
    val scheduledTimeZone: String? = null
)
