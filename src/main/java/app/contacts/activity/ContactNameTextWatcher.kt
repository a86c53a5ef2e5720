/*
 * Checks the contact name field as the user types. Each change is copied into the view model's
 * emailInput. That value is then read back to set or clear the error on the primary layout.
 */
package app.contacts.activity

import android.text.Editable
import android.text.TextWatcher
import com.zoho.counterparties.activity.AddOrEditContactsActivity

class ContactNameTextWatcher(
    private val activity: AddOrEditContactsActivity
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        val a = activity

        a.viewModel?.emailInput?.setValue(s.toString())

        val hasEmail: Boolean = a.viewModel!!
            .emailInput!!
            .value
            .let { it != null && it.isNotEmpty() }
        // A null or empty stored value turns on the error with the contract-name message. Any
        // non-empty value turns the error off, so the error follows each keystroke.
        if (!hasEmail) {
            a.binding.primaryLayout.isErrorEnabled = true
            a.binding.primaryLayout.error = a.getString(R.string.error_contract_name)
        } else {
            a.binding.primaryLayout.isErrorEnabled = false
        }
    }

    override fun afterTextChanged(s: Editable?) {}
}
