/*
 * Immutable record of two names plus integer-coded field type, meta type and scope.
 */
package com.zoho.contract.model.contractsummary

import androidx.annotation.Keep

@Keep
data class MetaX(
    val apiName: String,
    val fieldType: Int,
    val metaType: Int,
    val name: String,
    val scope: Int
)
