/*
 * When the dialog shows, sets the submit button's initial state: enabled only if the OTP field
 * already holds non-blank text.
 */
package app.signing.ui

import android.content.DialogInterface

class OtpDialogShowListener(private val dialog: OtpDialogFragment) :
    DialogInterface.OnShowListener {

    override fun onShow(p0: DialogInterface?) {
        dialog.binding.btnOtpSubmit.isEnabled = dialog.binding.edtTextOtpInput.text?.trim().toString().isNotEmpty()
    }

}
