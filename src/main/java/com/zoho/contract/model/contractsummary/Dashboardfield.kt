/*
 * Describes one dashboard field with its inputs, metadata, visibility and mandatory flags, integer
 * type and X/Y position.
 */
package com.zoho.contract.model.contractsummary

import androidx.annotation.Keep

@Keep
data class Dashboardfield(
    val documentFields: List<Any>,
    val id: String,
    val inputs: List<Input>,
    val isMandatory: Boolean,
    val isVisible: Boolean,
    val meta: MetaX,
    val positionX: Int,
    val positionY: Int,
    val type: Int
)
