/*
 * Watches the recipient name field and decides on each edit whether to search for contacts.
 * Non-guests trigger viewModel.searchContacts with an empty dropdown open, while guests filter the
 * locally loaded allContacts and show matches at once. Once a suggestion completion happens, the
 * shared viewModel.loaded flag stops further searches. After each change, the assign button is
 * enabled only when both name and e-mail hold text.
 */
package app.signing.ui

import android.text.Editable
import android.text.TextWatcher
import com.zoho.sign.sdk.extension.getOrDefault
import app.binding2.AddContactBinding
import kotlin.math.abs

class RecipientTextWatcher2(
    val binding: AddContactBinding,
    val fragment: AssignFragment
) : TextWatcher {


    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        // Not used
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // True while the field inserts a chosen suggestion; nothing here resets loaded afterwards.
        val isPerformingCompletion = binding.assignRecipientName.isPerformingCompletion
        if (isPerformingCompletion) {
            fragment.viewModel.loaded = true
        }
        val searchText = s?.trim().toString()
        // Typing one character gives before 0, count 1, so it searches; pasting "abc" gives 3 and
        // replacing one character gives 0, so neither searches.
        val isSingleCharacterChange = abs(count - before) == 1
        if (searchText.isNotEmpty() && !fragment.viewModel.loaded && isSingleCharacterChange) {
            if (!fragment.isGuest) {
                binding.assignRecipientName.apply {
                    // The adapter is emptied first so old suggestions don't stay on screen while
                    // the search runs.
                    fragment.autoCompleteAdapter.setContacts(emptyList())
                    setAdapter(fragment.autoCompleteAdapter)
                    showDropDown()
                    fragment.viewModel.searchContacts(
                        searchText,
                        "api_name_search"
                    )
                }
            } else {
                // A case-sensitive substring match on either the name or the e-mail.
                val filtered = fragment.viewModel.allContacts
                    .filterTo(ArrayList()) {
                        it.name.getOrDefault("").contains(searchText)
                                || it.email.contains(
                            searchText
                        )
                    }
                AssignFragment.showSuggestions(
                    fragment, filtered, binding.assignRecipientName, "api_name_search"
                )
            }
        } else {
            // Reached for empty text, after a completion, or for any change other than a single
            // character.
            binding.assignRecipientName.dismissDropDown()
        }

    }

    override fun afterTextChanged(s: Editable?) {
        // Null mail text counts as empty, so the button stays disabled.
        binding.assignButton.isEnabled =
            s.toString().trim().isNotEmpty()
                    && fragment.binding.assignRecipientMail.text?.trim()
                ?.isNotEmpty() ?: false
    }
}
