/*
 * Shows a contact_updated snackbar when a send succeeds, then resets the view model's
 * isUserDataSent flag to false.
 */
package app.contacts.activity

import app.ui3.UiUtils
import com.zoho.counterparties.R
import com.zoho.counterparties.activity.AddOrEditContactsActivity

class ContactSaveStateHandler(private val activity: AddOrEditContactsActivity) : ((Boolean) -> Unit) {

    override fun invoke(isDataSentSuccessfully: Boolean) {
        
        if (isDataSentSuccessfully) {

                UiUtils.showSnackbar(
                    activity.binding.rootLayout,
                    activity.getString(R.string.contact_updated),
                    activity,
                    R.color.red_450
                )
                
                // After the reset, only a later true value shows the message again; a false value
                // does nothing.
                activity.viewModel?.isUserDataSent?.value = false
        }
    }
}
