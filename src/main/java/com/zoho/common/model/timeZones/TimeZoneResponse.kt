/*
 * Holds time zones as Timezone values looked up by string key.
 */
package com.zoho.common.model.timeZones

import androidx.annotation.Keep

@Keep
data class TimeZoneResponse(
        val timezones: Map<String, Timezone>
)
