/*
 * Groups SignerData entries under one order value, with optional header and level status strings.
 */
package com.zoho.contract.model.signactivitycycle

import androidx.annotation.Keep

@Keep
data class GroupedSigners(
    val order: Int,
    val signers: List<SignerData>,
    val headerStatus:String?,
    val levelStatus:String?
)
