/*
 * Text watcher for an autocomplete field that caps the trimmed text at 100 characters and reports
 * characters outside an allowed set on the enclosing layout. While the user types, onTextChanged
 * clears a showing error as soon as the field is non-empty. afterTextChanged then runs the checks,
 * and an error set there stays until the next non-empty edit.
 */
package app.ui.listeners

import android.text.Editable
import android.text.TextWatcher
import android.widget.AutoCompleteTextView
import app.R
import com.google.android.material.textfield.TextInputLayout
import com.zoho.sign.sdk.extension.filterCharactersNotMatching

internal class InputValidationWatcher(
    private val inputLayout: TextInputLayout,
    private val autoCompleteView: AutoCompleteTextView,
    private val blockedPattern: String,
    private val errorMessage: String
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Setting an error on a TextInputLayout turns error display on, so this check only turns
        // it off again once text is present.
        if (s != null && s.isNotEmpty() && inputLayout.isErrorEnabled) {
            inputLayout.isErrorEnabled = false
        }
    }

    override fun afterTextChanged(s: Editable?) {
        s?.let { editable ->
            val text = editable.trim()
            // Length is measured after trimming, so a 105-character entry with 3 leading spaces
            // trims to 102 and is cut to its first 100 characters, losing the spaces.
            if (text.length > 100) {
                // The watcher is removed while it rewrites the text, because setText would
                // otherwise call afterTextChanged again from inside itself. It is added back at
                // the end.
                autoCompleteView.removeTextChangedListener(this)
                val newText = text.subSequence(0, 100).toString()
                autoCompleteView.setText(newText)
                autoCompleteView.setSelection(newText.length)
                // The allowed set is letters, digits, whitespace, the listed punctuation and any
                // character outside Basic Latin. A non-empty result is joined with commas into the
                // error message.
                val blockedChars = filterCharactersNotMatching(
                    newText,
                    "^[a-zA-Z0-9\\s\\#\\+\\?\\!,()\\\$\\'@%\\.\\-\\:_\\*/\\=\\[\\]&\\P{InBasicLatin}]+\$"
                )
                if (blockedChars.isNotEmpty()) {
                    val errorMessage =
                        autoCompleteView.resources.getString(R.string.iam_invalid_characters, blockedChars.joinToString(", "))
                    inputLayout.error = errorMessage
                }
                autoCompleteView.addTextChangedListener(this)
            } else {
                // Below the limit the untrimmed text is checked. Only in this branch is
                // blockedPattern consulted, and only when the allowed-set check gives no result,
                // so the invalid-characters message takes priority.
                val blockedChars = filterCharactersNotMatching(
                    s.toString(),
                    "^[a-zA-Z0-9\\s\\#\\+\\?\\!,()\\\$\\'@%\\.\\-\\:_\\*/\\=\\[\\]&\\P{InBasicLatin}]+\$"
                )
                if (blockedChars.isNotEmpty()) {
                    val errorMessage =
                        autoCompleteView.resources.getString(R.string.iam_invalid_characters, blockedChars.joinToString(", "))
                    inputLayout.error = errorMessage
                } else if (blockedPattern.isNotEmpty() && filterCharactersNotMatching(s.toString(), blockedPattern).isNotEmpty()) {
                    inputLayout.error = errorMessage
                }
            }
        }
    }
}
