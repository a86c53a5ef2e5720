/*
 * When invoked with true, shows an info dialog whose message depends on whether the fragment's
 * lastQuery marks an account owner, then sets the view model's isFormValid to false; invoking it
 * with false does nothing.
 */
package app.counterparties

import android.os.Bundle
import contract.status.ContractStatuses
import app.dialog.DialogData
import app.dialog.InfoDialogFragment

class ShowCounterDialogOnConfirm(private val fragment: PlanFragment) : (Boolean) -> Unit {

    override fun invoke(p1: Boolean) {
        if (p1) {
            val appName = fragment.getString(2131951884)
            val userType =
                if (ContractStatuses.isAccountOwner(fragment.lastQuery))
                    fragment.getString(2131951888)
                else
                    fragment.getString(2131951889, fragment.accountOwner)

            val dialogData = DialogData(title = appName, message = userType)

            val dialog = InfoDialogFragment()

            val args = Bundle()
            dialog.dialogData = dialogData
            dialog.arguments = args
            dialog.show(fragment.childFragmentManager, dialog.tag)

            fragment.viewModel.isFormValid.value = false
        }
    }
}
