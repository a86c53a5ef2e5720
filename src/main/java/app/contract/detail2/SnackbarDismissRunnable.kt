/*
 * Shows a green contract-in-other-account snackbar only when the flag set by
 * ContractSnackbarShower is true, then clears the flag.
 */
package app.contract.detail2

import app.ui3.UiUtils
import com.zoho.contract.R
import com.zoho.contract.activity.ContractDetailActivity
import kotlin.jvm.internal.Ref

class SnackbarDismissRunnable(
    private val activity: ContractDetailActivity,
    private val shownFlag: Ref.BooleanRef
) : Runnable {
    override fun run() {
        if (shownFlag.element) {
            val b = activity.binding
            UiUtils.showSnackbar(b.root, activity.getString(R.string.contract_in_other_account), activity, R.color.snackbar_green)
            // Clearing the flag makes a second run show nothing until ContractSnackbarShower sets
            // it again.
            shownFlag.element = false
        }
    }
}
