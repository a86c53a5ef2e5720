/*
 * Watches the recipient mail field on the assign screen. After each change it clears a shown error
 * once text exists, and enables the assign button only when both name and mail are non-blank. On a
 * one-character edit it offers suggestions: a remote contact search for signed-in users, or a
 * local filter over all contacts for guests.
 */
package app.signing.ui

import android.text.Editable
import android.text.TextWatcher
import app.binding2.AddContactBinding
import com.zoho.sign.sdk.extension.getOrDefault
import com.zoho.sign.sdk.network.domainmodel.DomainUserContact
import kotlin.math.abs

class RecipientTextWatcher(private val binding: AddContactBinding, private val fragment: AssignFragment) :
    TextWatcher {
    override fun afterTextChanged(editable: Editable?) {
        binding.assignRecipientMailContainer.run {
            if (isErrorEnabled && !editable.isNullOrEmpty())
                isErrorEnabled = false
        }

        binding.assignButton.isEnabled = editable.toString().trim().isNotEmpty() && binding.assignRecipientName.text.toString().trim().isNotEmpty()

    }

    override fun beforeTextChanged(p0: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(query: CharSequence?, start: Int, before: Int, count: Int) {

        // A completion from the dropdown sets loaded, which blocks the search below, so choosing a
        // suggestion does not start a new lookup.
        if(binding.assignRecipientMail.isPerformingCompletion){
            fragment.viewModel.loaded = true
        }

        val newQuery = query.toString().trim()
        // True only when the length changed by exactly one, as when typing or deleting a single
        // character. Pasting skips the search; for example, count 5 with before 0 gives 5.
        val isCountChanged = abs(count - before) == 1


        if (newQuery.isNotEmpty() && !fragment.viewModel.loaded && isCountChanged) {
            if(!fragment.isGuest) {
                // Empties the adapter and opens the dropdown before searching. NetworkStateHandler
                // fills it from the view model when api_mail_search succeeds.
                fragment.autoCompleteAdapter.setContacts(emptyList())
                binding.assignRecipientMail.setAdapter(fragment.autoCompleteAdapter)
                binding.assignRecipientMail.showDropDown()
                fragment.viewModel.searchContacts(newQuery, "api_mail_search")
            }
            else{
                val filteredList = ArrayList<DomainUserContact>()
                fragment.viewModel.allContacts.let { domainUserContacts ->
                    domainUserContacts.forEach { domainUserContact ->
                        if ((domainUserContact.name.getOrDefault("").contains(newQuery) || domainUserContact.email.contains(
                                newQuery
                            ))
                        ) {
                            filteredList.add(domainUserContact)
                        }
                    }

                }
                AssignFragment.showSuggestions(fragment, filteredList,binding.assignRecipientMail,"api_mail_search")
            }
        } else {
            binding.assignRecipientMail.dismissDropDown()
        }

    }
}
