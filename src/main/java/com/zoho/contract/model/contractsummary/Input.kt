/*
 * Holds one input's id, rawValue and value strings, plus its MetaInput and ValueOption.
 */
package com.zoho.contract.model.contractsummary

import androidx.annotation.Keep

@Keep
data class Input(
    val id: String,
    val metaInput: MetaInput,
    val rawValue: String,
    val value: String,
    val valueOption: ValueOption
)
