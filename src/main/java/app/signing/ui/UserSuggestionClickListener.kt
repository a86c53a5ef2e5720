/*
 * Fills both recipient fields from a tapped contact suggestion, then hides the keyboard and closes
 * the dropdown.
 */
package app.signing.ui

import android.view.View
import android.widget.AdapterView
import android.widget.AutoCompleteTextView
import com.zoho.sign.sdk.extension.hideKeyboardForFragment
import com.zoho.sign.sdk.network.domainmodel.DomainUserContact

class UserSuggestionClickListener(
    private val owner: AssignFragment,
    private val apiName: String,
    private val autoCompleteTextView: AutoCompleteTextView
) :
    AdapterView.OnItemClickListener {
    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        val selectedContact: DomainUserContact = owner.autoCompleteAdapter!!.getItem(position)
        // modified is true only while the two fields are set, and it ends false whatever its value
        // was before the tap.
        owner.viewModel.modified = true
        // A name search puts the name in this view and the email in the mail field, and a mail
        // search does the reverse; any other api name sets no text.
        if (apiName == "api_name_search") {
            autoCompleteTextView.setText(selectedContact.name)
            owner.binding!!.assignRecipientMail.setText(selectedContact.email)
        } else if (apiName == "api_mail_search") {
            autoCompleteTextView.setText(selectedContact.email)
            owner.binding!!.assignRecipientName.setText(selectedContact.name)
        }
        owner.viewModel.modified = false
        owner.hideKeyboardForFragment()
        autoCompleteTextView.dismissDropDown()
    }
}
