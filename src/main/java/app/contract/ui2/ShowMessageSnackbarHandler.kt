/*
 * On true, shows an edit confirmation snackbar in the fragment's container and then sets
 * resultData back to false.
 */
package app.contract.ui2

import app.R
import app.ui3.UiUtils
import com.zoho.contract.fragment.contractdetail.DueHistoryRecurringObligationFragment

class ShowMessageSnackbarHandler(
    private val fragment: DueHistoryRecurringObligationFragment
) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        if (p1) {
            UiUtils.showSnackbar(fragment.binding.container, fragment.getString(R.string.title_one_time_obligation_edit), fragment.requireActivity(), R.color.colorAppPrimary)
            // An observer that calls this again then gets false, so each true value yields one
            // snackbar.
            fragment.viewModel.resultData.value = false
        }
    }
}
