/*
 * Observes a boolean and, when it is true, opens a ContractCountFragment labelled with the
 * activity's display name and showing the view model's saved count, then sets the view model's
 * isSaving to false. A false value does nothing.
 */
package app.contacts.activity

import androidx.lifecycle.Observer
import android.os.Bundle
import app.contract.ui3.ContractCountFragment
import com.zoho.counterparties.activity.CounterpartyDetailActivity

class OrgNameDialogAction(
    private val activity: CounterpartyDetailActivity
) : Observer<Boolean> {
    override fun onChanged(accepted: Boolean) {
        if (accepted) {
            val orgName = activity.displayName
            val viewModel0 = activity.viewModel
            // The count is null when there is no view model or no saved value.
            val count0 = viewModel0?.savedCount?.value
            val dialog = ContractCountFragment()
            val args = Bundle()
            dialog.label = orgName
            dialog.count = count0
            dialog.arguments = args
            dialog.show(activity.supportFragmentManager, dialog.tag)
            activity.viewModel?.isSaving?.value = false
        }
    }
}
