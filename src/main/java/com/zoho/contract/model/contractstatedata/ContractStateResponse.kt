/*
 * Wraps the list of contract states returned in a state response.
 */
package com.zoho.contract.model.contractstatedata

import androidx.annotation.Keep

@Keep
data class ContractStateResponse(
    val states: List<State>
)
