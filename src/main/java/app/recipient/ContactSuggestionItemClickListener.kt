/*
 * Fills the recipient name and email fields from the tapped contact suggestion, then hides the
 * soft keyboard and closes the email field's dropdown. The suggestion is looked up in the owner
 * fragment's adapter by the clicked position.
 */
package app.recipient

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import android.widget.AutoCompleteTextView
import android.widget.EditText

class ContactSuggestionItemClickListener(private val owner: AddRecipientFragment, private val name: EditText, private val email: AutoCompleteTextView) : AdapterView.OnItemClickListener {
    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        val item = owner.autoCompleteAdapter.getItem(position)
        // The flag is true only around the two setText calls, so it covers exactly the text
        // changes made here and not the user's typing.
        owner.viewModel.isAutoFilling = true
        name.setText(item.name)
        email.setText(item.email)
        owner.viewModel.isAutoFilling = false
        // This puts the cursor after the last character, so a 12-character address leaves it at
        // index 12.
        email.setSelection(item.email.length)

        val imm = owner.requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(name.windowToken, 0)
        email.dismissDropDown()
    }
}
