/*
 * Shows a snackbar on the fragment's content layout after an attempt to add a recurring
 * obligation: true gives the success label in green.
 */
package app.contract.ui2

import app.ui3.UiUtils
import com.zoho.contract.fragment.contractdetail.OverViewRecurringObligationFragment

class RecurringObligationSnackbarObserver(
        private val fragment: OverViewRecurringObligationFragment
) : (Boolean?) -> Unit {
    override fun invoke(update: Boolean?) {
        if (update == true) {
            UiUtils.showSnackbar(
                fragment.binding.contentLayout,
                fragment.getString(R.string.label_added_to_recurring_obligation),
                fragment.requireActivity(),
                R.color.green_color
            )
        } else {
            // Reached for both false and null, so a missing value also shows the red error label.
            UiUtils.showSnackbar(
                fragment.binding.contentLayout,
                fragment.getString(R.string.label_added_to_recurring_obligation_error),
                fragment.requireActivity(),
                R.color.contract_module_red
            )
        }
    }
}
