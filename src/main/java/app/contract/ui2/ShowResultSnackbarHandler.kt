package app.contract.ui2

import app.R
import app.ui3.UiUtils
import com.zoho.contract.fragment.contractdetail.OneTimeObligationFragment

/**
 * Shows the edit snackbar on the one-time obligation page when the status change was accepted.
 */
class ShowResultSnackbarHandler(
    private val fragment: OneTimeObligationFragment
) : (Boolean?) -> Unit {
    override fun invoke(p1: Boolean?) {
        if (p1 == true) {
            UiUtils.showSnackbar(fragment.binding.contentLayout, fragment.getString(R.string.title_one_time_obligation_edit), fragment.requireActivity(), R.color.colorAppPrimary)
            // Set back so the same result does not show the snackbar again.
            fragment.viewModel.resultData.value = false
        }
    }
}
