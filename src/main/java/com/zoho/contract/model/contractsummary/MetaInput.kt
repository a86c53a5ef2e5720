/*
 * Describes an input: nullability, integer-coded data and display types, precision, sequence
 * number, a nested MetaX and its Option list.
 */
package com.zoho.contract.model.contractsummary

import androidx.annotation.Keep

@Keep
data class MetaInput(
    val allowNull: Boolean,
    val apiName: String,
    val dataSource: Int,
    val dataType: Int,
    val displayType: Int,
    val meta: MetaX,
    val name: String,
    val options: List<Option>,
    val precision: Int,
    val sequenceNumber: Int
)
