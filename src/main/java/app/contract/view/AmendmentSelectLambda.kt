/*
 * Passes a selected contract API name and list position on to the view model's contract loader.
 */
package app.contract.view

class AmendmentSelectLambda(private val fragment: EventSelectionFragment) : (String, Int) -> Unit {
    override fun invoke(contractApiName: String, position: Int) {
        fragment.viewModel.loadContracts(position, contractApiName)
    }
}
