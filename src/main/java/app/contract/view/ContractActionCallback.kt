/*
 * Forwards a contract api name and id to the fragment view model's loadContracts, which takes the
 * id first.
 */
package app.contract.view

class ContractActionCallback(private val fragment: EventDateFragment) : (String, Int) -> Unit {
    override fun invoke(contractApiName: String, contractId: Int) {
        fragment.viewModel.loadContracts(contractId, contractApiName)
    }
}
