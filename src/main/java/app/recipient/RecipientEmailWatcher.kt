/*
 * Watches the recipient email field, clearing its error on each edit and either asking the
 * fragment for email suggestions or closing the dropdown. Lookups go through onEmailFocusChanged
 * with isHost false. The viewModel's suppressSuggestions flag, set here when a dropdown pick fills
 * the field, stops further lookups.
 */
package app.recipient

import android.text.Editable
import android.text.TextWatcher
import app.binding2.RecipientFormBinding
import com.google.android.material.textfield.TextInputLayout
import com.zoho.sign.sdk.extension.nonZeroIntOrDefault
import kotlin.math.abs

class RecipientEmailWatcher(
    private val binding: RecipientFormBinding,
    private val fragment: AddRecipientFragment
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun afterTextChanged(s: Editable?) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        if (binding.recipientEmailTxtLayout.isErrorEnabled) {
            binding.recipientEmailTxtLayout.isErrorEnabled = false
        }

        val autoTV = binding.recipientEmailAutoTV
        // An unfocused field changed at position 0 with nothing replaced, as when the binder calls
        // setText, is skipped.
        if (start == 0 && before == 0 && !autoTV.isFocused) return

        if (autoTV.isPerformingCompletion) fragment.viewModel.suppressSuggestions = true

        val searchText = s.toString().trim()
        // Suggestions are only looked up when a single character was typed or removed
        val isSingleCharEdit = abs(count - before) == 1

        if (searchText.isNotEmpty() && !fragment.viewModel.suppressSuggestions && isSingleCharEdit) {
            fragment.onEmailFocusChanged(searchText, autoTV, isHost = false)
        } else {
            fragment.viewModel.suggestionJob?.cancel()
            binding.recipientEmailTxtLayout.endIconMode = TextInputLayout.END_ICON_NONE
            // A multi-character change also moves the cursor to the end of the text.
            if (!isSingleCharEdit) autoTV.setSelection(s?.length.nonZeroIntOrDefault(0))
            autoTV.dismissDropDown()
        }
    }
}
