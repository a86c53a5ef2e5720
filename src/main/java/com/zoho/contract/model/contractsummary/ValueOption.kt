/*
 * Has the same fields as Option; each Input holds one as its valueOption.
 */
package com.zoho.contract.model.contractsummary

import androidx.annotation.Keep

@Keep
data class ValueOption(
    val label: String,
    val sequenceNumber: Int,
    val value: Int
)
