/*
 * Holds an id, true and false labels, a value type string and an integer default.
 */
package com.zoho.contract.model.contractsummary

import androidx.annotation.Keep

@Keep
data class Properties(

    val defaultValue: Int,
    val falseLabel: String,
    val id: String,
    val trueLabel: String,
    val valueType: String
)
