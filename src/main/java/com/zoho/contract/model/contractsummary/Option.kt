/*
 * Holds the label, integer value and sequence number of one entry in MetaInput.options.
 */
package com.zoho.contract.model.contractsummary

import androidx.annotation.Keep

@Keep
data class Option(
    val label: String,
    val sequenceNumber: Int,
    val value: Int
)
