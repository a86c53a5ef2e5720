/*
 * Time zone whose name and full name are string-to-string maps, plus one abbreviation.
 */
package com.zoho.common.model.timeZones

import androidx.annotation.Keep

@Keep
data class Timezone(
        val name: Map<String, String>,
        val fullName: Map<String, String>,
        val abbreviation: String
)
