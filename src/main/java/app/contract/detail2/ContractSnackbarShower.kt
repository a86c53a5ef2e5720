/*
 * Shows a red contract-in-other-account snackbar on the root view, then sets the shared flag that
 * SnackbarDismissRunnable checks.
 */
package app.contract.detail2

import app.ui3.UiUtils
import com.zoho.contract.R
import com.zoho.contract.activity.ContractDetailActivity
import kotlin.jvm.internal.Ref

class ContractSnackbarShower(
    private val activity: ContractDetailActivity,
    private val shownFlag: Ref.BooleanRef
) : Runnable {
    override fun run() {
        val b = activity.binding
        UiUtils.showSnackbar(b.root, activity.getString(R.string.contract_in_other_account_html), activity, R.color.snackbar_red)
        // Setting the flag after the snackbar is shown lets the follow-up green message run.
        shownFlag.element = true
    }
}
