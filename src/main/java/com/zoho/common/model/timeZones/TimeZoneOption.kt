/*
 * Pairs a time zone's display name with its string key.
 */
package com.zoho.common.model.timeZones

import androidx.annotation.Keep

@Keep
data class TimeZoneOption(
        val displayName: String,
        val key: String
)
