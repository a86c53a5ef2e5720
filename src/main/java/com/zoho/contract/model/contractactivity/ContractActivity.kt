/*
 * Holds one contract activity entry, kept by @Keep from shrinking; initial defaults to null.
 */
package com.zoho.contract.model.contractactivity

import androidx.annotation.Keep

@Keep
data class ContractActivity(
    val actionNumber: Int,
    val id: Long,
    val initial: String? = null,
    val message: String,
    val performedOn: Long,
    val zuid: Long
)
