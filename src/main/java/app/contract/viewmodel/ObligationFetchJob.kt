/*
 * Suspends while the owner fetches cycles using its stored contract and workflow ids.
 */
package app.contract.viewmodel

suspend fun obligationFetchJob(owner: ApprovalViewModel) {
    owner.fetchCycles(owner.contractId, owner.workflowId)
}
