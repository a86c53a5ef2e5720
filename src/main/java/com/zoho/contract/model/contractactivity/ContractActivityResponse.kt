/*
 * Wraps a mutable list of ContractActivity entries as one response payload.
 */
package com.zoho.contract.model.contractactivity

import androidx.annotation.Keep

@Keep
data class ContractActivityResponse(
    val contractActivities: MutableList<ContractActivity>
)
