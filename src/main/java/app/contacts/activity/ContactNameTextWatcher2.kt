/*
 * Validates the phone field as the user types: it copies each change into the view model's
 * phoneInput, then shows or clears the invalid-phone error on the secondary layout.
 */
package app.contacts.activity

import android.text.Editable
import android.text.TextWatcher
import com.zoho.counterparties.R
import com.zoho.counterparties.activity.AddOrEditContactsActivity

class ContactNameTextWatcher2(private val activity: AddOrEditContactsActivity): TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        activity.viewModel?.phoneInput?.value = s.toString()
        // The view model must be set before typing starts, because !! throws when it is null.
        val isValid: Boolean = activity.viewModel?.isInputValid()!!
        if(!isValid){
            activity.binding.secondaryLayout.error = activity.getString(R.string.signapp_invalid_phone_number)
        }
        else
            activity.binding.secondaryLayout.error = null
    }

    override fun afterTextChanged(s: Editable?) {
    }

}
