/*
 * Bundles a cycle number, its list of signer groups, an optional download URL, and whether the
 * flow is parallel.
 */
package com.zoho.contract.model.signactivitycycle

import androidx.annotation.Keep

@Keep
data class GroupedSignersResponse(
    val cycleNumber: Int,
    val downLoadUrl: String?,
    val isParallelFlow :Boolean,
    val groupedSigners: List<GroupedSigners>
)
