/*
 * Holds a Type and an apiName string; @Keep keeps it through shrinking.
 */
package com.zoho.contract.contractactivity.model.obligationdeleted

import androidx.annotation.Keep

@Keep
data class ObligationDeleted(
    val Type: String,
    val apiName: String,
)
