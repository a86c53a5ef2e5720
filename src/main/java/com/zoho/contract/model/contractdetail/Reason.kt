/*
 * Pairs an apiName string with a terminationReason string.
 */
package com.zoho.contract.model.contractdetail

import androidx.annotation.Keep

@Keep
data class Reason (
    val apiName : String,
    val terminationReason : String
)
