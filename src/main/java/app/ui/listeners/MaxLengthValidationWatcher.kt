/*
 * Text watcher that cuts the trimmed text of an EditText to maxLength and, when validateChars is
 * set, shows an error on the layout for disallowed characters or text failing blockedPattern. As
 * in the fixed-length variant, onTextChanged hides the error once the field is non-empty.
 */
package app.ui.listeners

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import app.R
import com.google.android.material.textfield.TextInputLayout
import com.zoho.sign.sdk.extension.filterCharactersNotMatching

class MaxLengthValidationWatcher(
    private val inputLayout: TextInputLayout,
    private val maxLength: Int,
    private val editText: EditText,
    private val validateChars: Boolean,
    private val blockedPattern: String,
    private val errorMessage: String
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        if (s != null && s.isNotEmpty() && inputLayout.isErrorEnabled) {
            inputLayout.isErrorEnabled = false
        }
    }

    override fun afterTextChanged(s: Editable?) {
        s?.let { editable ->
            val text = editable.trim()
            // Trimming comes first, so with maxLength 10, "  hello world" trims to 11 characters
            // and becomes "hello worl". The cut happens whatever validateChars is.
            if (text.length > maxLength) {
                // The watcher is detached so setText does not trigger this method again
                // recursively. It is reattached at the end of this branch.
                editText.removeTextChangedListener(this)
                val newText = text.subSequence(0, maxLength).toString()
                editText.setText(newText)
                editText.setSelection(newText.length)

                if (validateChars) {
                    val blockedChars = filterCharactersNotMatching(
                        newText,
                        "^[a-zA-Z0-9\\s\\#\\+\\?\\!,()\\\$\\'@%\\.\\-\\:_\\*/\\=\\[\\]&\\P{InBasicLatin}]+\$"
                    )
                    if (blockedChars.isNotEmpty()) {
                        val errorMessage =
                            editText.resources.getString(R.string.iam_invalid_characters, blockedChars.joinToString(", "))
                        inputLayout.error = errorMessage
                    }
                }
                editText.addTextChangedListener(this)
            } else if(validateChars) {
                val blockedChars = filterCharactersNotMatching(
                    editable.toString(),
                    "^[a-zA-Z0-9\\s\\#\\+\\?\\!,()\\\$\\'@%\\.\\-\\:_\\*/\\=\\[\\]&\\P{InBasicLatin}]+\$"
                )
                if (blockedChars.isNotEmpty()) {
                    val errorMessage =
                        editText.resources.getString(R.string.iam_invalid_characters, blockedChars.joinToString(", "))
                    // Error display is turned on explicitly before the message is set, so the
                    // message shows even after onTextChanged turned it off.
                    inputLayout.isErrorEnabled = true
                    inputLayout.error = errorMessage
                } else if (blockedPattern.isNotEmpty() && filterCharactersNotMatching(s.toString(), blockedPattern).isNotEmpty()) {
                    inputLayout.error = errorMessage
                }
            }
        }
    }
}
