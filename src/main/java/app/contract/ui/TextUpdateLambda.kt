/*
 * On each text change, stores the query, runs setupListeners again and loads contracts for that
 * text, in that order.
 */
package app.contract.ui

internal class TextUpdateLambda(private  val searchFragment: ContractSearchFragment) : (String) -> Unit {
    override fun invoke(it: String) {
        searchFragment.searchQuery = it
        searchFragment.setupListeners()
        searchFragment.viewModel.loadContracts(it)
    }
}
