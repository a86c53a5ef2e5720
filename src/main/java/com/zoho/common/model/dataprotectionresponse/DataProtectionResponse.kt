/*
 * Holds two boolean flags and a list of personal data field names.
 */
package com.zoho.common.model.dataprotectionresponse

import androidx.annotation.Keep

@Keep
data class DataProtectionResponse(
    val dataprotection: Boolean,
    val personaldatafields: List<String>,
    val restrictcounterpartydownload: Boolean
)
