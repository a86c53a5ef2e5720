/*
 * On click, refetches the current contract page and query when a network is available. Otherwise
 * it shows a snackbar on the fragment's root layout with the network-down message, in the network
 * toast color.
 */
package app.contract.ui

import android.view.View
import app.resources.AppResources
import app.ui3.UiUtils

internal class RetryClickListener(
    private val contractSearchFragment: ContractSearchFragment,
) : View.OnClickListener {

    override fun onClick(view: View?) {
        val networkAvailable = AppResources.isNetworkAvailable()
        if (networkAvailable) {
            contractSearchFragment.apply {
                viewModel.fetchContracts(
                    pageNumber,
                    searchQuery,
                    viewModel.currentSearchQuery()
                )
            }
        } else {
            contractSearchFragment.apply {
                // No fetch is attempted while offline, so the user has to tap again once
                // connected.
                UiUtils.showSnackbar(
                    binding.rootLayout,
                    getString(R.string.qt_network_down),
                    requireActivity(),
                    R.color.network_toast_color
                )
            }
        }
    }
}
