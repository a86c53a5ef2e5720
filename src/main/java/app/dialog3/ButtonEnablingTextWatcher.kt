/*
 * Enables the fragment's cancel button after each edit when the input, trimmed of surrounding
 * whitespace, is not empty.
 */
package app.dialog3

import android.text.Editable
import android.text.TextWatcher

class ButtonEnablingTextWatcher(
    private val fragment: InputDialogFragment
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) { }

    override fun afterTextChanged(s: Editable?) {
        fragment.binding!!.run {
            // Input of only spaces, such as "   ", trims to empty and disables the button.
            cancelButton.isEnabled = s.toString().trim().isNotEmpty()
        }
    }
}
