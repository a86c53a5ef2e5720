/*
 * Shows every message it receives as a red snackbar on the contacts screen's root layout, with no
 * filtering of empty text.
 */
package app.contacts.activity

import app.ui3.UiUtils
import com.zoho.counterparties.R
import com.zoho.counterparties.activity.AddOrEditContactsActivity

class MessageObserver(private val activity: AddOrEditContactsActivity): Function1<String,Unit> {
    override fun invoke(p1: String) {
        UiUtils.showSnackbar(activity.binding.rootLayout,p1,activity,R.color.red)
    }

}
