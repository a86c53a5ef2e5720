/*
 * Opens the add-contact screen when the view model's add-contact event reports true, filling the
 * intent from the current counterparty.
 */
package app.counterparties

import android.content.Intent
import com.zoho.counterparties.activity.AddOrEditContactsActivity
import app.ui3.UiUtils

class AddContactHandler(val fragment: PlanFragment) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        // A null value fails the cast; false does nothing.
        if (value as Boolean) {
            UiUtils.hideKeyboard(fragment)
            fragment.dataBinding.searchView.clearFocus()
            val intent = Intent(fragment.requireContext(), AddOrEditContactsActivity::class.java)
            intent.putExtra("add or update key", fragment.requireContext().getString(R.string.config_add))
            // Both name extras are null when the view model holds no counterparty.
            intent.putExtra("CPNAME", fragment.viewModel.counterParty.value?.name)
            intent.putExtra("CPAPINAME", fragment.viewModel.counterParty.value?.organizationApiName)
            fragment.contactLauncher.launch(intent)
            fragment.viewModel.addContactEvent.k(false)
        }
    }
}
