/*
 * Resets the contract filter on click: a filter built from null replaces the sort state,
 * isFilterApplied gets false through k, and contracts reload for the current search query.
 */
package app.counterparties

import android.view.View
import app.counterparty.CounterPartyAllContractFilter

class ClearFilterClickListener2(private val fragment: ContractFilterFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.viewModel?.sortState = CounterPartyAllContractFilter(null)
        fragment.viewModel?.isFilterApplied?.k(false)
        // The reload runs last, so it uses the reset sort state.
        fragment.viewModel?.loadContracts(fragment.searchQuery)
    }
}
