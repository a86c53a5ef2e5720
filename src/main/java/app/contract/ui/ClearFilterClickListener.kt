/*
 * Clears the contract filter on click: hides the error screen, installs an empty ContractFilter
 * and refetches the fragment's current page and search query.
 */
package app.contract.ui

import android.view.View
import com.zoho.common.model.errorscreen.ErrorScreenDataHolder
import com.zoho.contract.viewmodel.ContractFilter

internal class ClearFilterClickListener(
    private val contractSearchFragment: ContractSearchFragment
) : View.OnClickListener {

    override fun onClick(view: View?) {

        contractSearchFragment.apply {
            viewModel.errorScreen.value = ErrorScreenDataHolder(false)
            viewModel.filter = ContractFilter()
            // False matches FilterResultCallback, which sets this flag true only when some filter
            // is active; the safe call skips it while refreshing is null.
            viewModel.refreshing?.value = false
            viewModel.fetchContracts(
                pageNumber,
                searchQuery,
                viewModel.currentSearchQuery()
            )
        }
    }
}
