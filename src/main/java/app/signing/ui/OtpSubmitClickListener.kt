/*
 * Passes the trimmed OTP text to the dialog's listener on submit. The dialog is not dismissed
 * here.
 */
package app.signing.ui

import android.view.View

class OtpSubmitClickListener(private val dialog: OtpDialogFragment) : View.OnClickListener {

    override fun onClick(view: View?) {
        dialog.listener(dialog.binding.edtTextOtpInput.text?.trim().toString())
    }

}
