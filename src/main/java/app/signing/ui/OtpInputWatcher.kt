/*
 * Enables submit only when the trimmed OTP has exactly the provider's length: 8 characters for
 * cloudProviderId 50 and 6 for any other id.
 */
package app.signing.ui

import android.text.Editable
import android.text.TextWatcher

class OtpInputWatcher(private val dialog: OtpDialogFragment) : TextWatcher {

    override fun beforeTextChanged(p0: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(p0: CharSequence?, start: Int, before: Int, count: Int) {

    }

    override fun afterTextChanged(input: Editable?) {
        // For example, 7 characters with provider 50 keep the button disabled, and so do 9.
        dialog.binding.btnOtpSubmit.isEnabled = when (dialog.cloudProviderId) {
            50 -> input.toString().trim().length == 8
            else -> input.toString().trim().length == 6
        }
    }

}
