/*
 * Holds a single Action, the whole payload of a contract stage-status response.
 */
package com.zoho.contract.model.contractStatus

data class ContractStageStatusResponse(
    val action: Action
)
