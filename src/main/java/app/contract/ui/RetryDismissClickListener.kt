package app.contract.ui

import android.app.AlertDialog
import android.view.View
import app.resources.AppResources
import app.ui3.UiUtils

/**
 * identifier selects what inputValue must be. Use 0 for ContractSearchFragment, anything else for
 * AlertDialog or null. A wrong type throws ClassCastException.
 */
internal class RetryDismissClickListener(
    private val inputValue: Any?,
    private val identifier: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (identifier) {
            0 -> {
                val networkAvailable = AppResources.isNetworkAvailable()
                val fragment = inputValue as ContractSearchFragment
                // When offline, nothing is fetched and only a snackbar is shown.
                if (networkAvailable) {
                    fragment.viewModel.fetchContracts(
                        fragment.pageNumber,
                        fragment.searchQuery,
                        fragment.viewModel.currentSearchQuery()
                    )
                } else {
                    UiUtils.showSnackbar(
                        fragment.binding.contentMain,
                        fragment.getString(R.string.qt_network_down),
                        fragment.requireActivity(),
                        R.color.network_toast_color
                    )
                }
            }

            else -> {
                // A null dialog is skipped without error.
                val alertDialog = inputValue as AlertDialog?
                alertDialog?.dismiss()
            }
        }
    }
}
