/*
 * On true it shows a red snackbar with the invalid-email message and sets the view model's
 * isEmailValid to false; a false value changes nothing.
 */
package app.contacts.activity

import app.ui3.UiUtils
import com.zoho.counterparties.R
import com.zoho.counterparties.activity.AddOrEditContactsActivity

class LoadingFlagObserver(private val activity: AddOrEditContactsActivity ): Function1<Boolean,Unit> {
    override fun invoke(p1: Boolean) {
        if(p1){
            UiUtils.showSnackbar(activity.binding.rootLayout, activity.getString(R.string.signapp_email_invalid),activity,R.color.red)
            activity.viewModel?.isEmailValid?.value = false
        }
    }
}
