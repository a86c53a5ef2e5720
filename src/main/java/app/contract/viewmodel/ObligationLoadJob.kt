/*
 * Suspends while the owner loads approval cycles using its stored contract and workflow ids.
 */
package app.contract.viewmodel

suspend fun obligationLoadJob(owner: ApprovalViewModel) {
    owner.loadApprovalCycles(owner.contractId, owner.workflowId)
}
