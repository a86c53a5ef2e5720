/*
 * Shows the error message from an error-screen state as a red snackbar on the activity's root
 * layout. It does this only when the holder asks for no full error screen.
 */
package app.contacts.activity

import app.ui3.UiUtils
import com.zoho.common.model.errorscreen.ErrorScreenDataHolder
import com.zoho.counterparties.R
import com.zoho.counterparties.activity.AddOrEditContactsActivity

class ContactErrorScreenHandler(private val activity: AddOrEditContactsActivity) : ((ErrorScreenDataHolder) -> Unit) {

    override fun invoke(errorScreenDataHolder: ErrorScreenDataHolder) {
        
        if (errorScreenDataHolder != null) {
            // When showScreen is true nothing happens here. A missing or empty message also shows
            // nothing.
            if (!errorScreenDataHolder.showScreen) {
                val errorMessage = errorScreenDataHolder.errorDetails?.errorMessage
                if (!errorMessage.isNullOrEmpty()) {
                    UiUtils.showSnackbar(activity.binding.rootLayout, errorMessage, activity, R.color.red_450)
                }
            }
        }
    }
}
