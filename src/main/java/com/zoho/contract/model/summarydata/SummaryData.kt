/*
 * Holds one summary entry's heading, title and description, plus a mutable expand flag; every
 * field defaults to empty or false.
 */
package com.zoho.contract.model.summarydata

import androidx.annotation.Keep

@Keep
data class SummaryData(
    val heading: String = "",
    val title: String = "",
    val description: String = "",
    var expand: Boolean =  false
)
