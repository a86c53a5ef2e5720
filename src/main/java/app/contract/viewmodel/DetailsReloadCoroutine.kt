/*
 * Submits and refreshes the owner's contract, then reloads it with its amendment id, in that
 * order.
 */
package app.contract.viewmodel

class DetailsReloadCoroutine(
    private val owner: ContractViewModel2,
) {

    suspend fun run() {
        owner.submitAndRefresh(owner.contractId)
        owner.reloadAfterAction(owner.contractId, owner.amendmentId)

    }
}
