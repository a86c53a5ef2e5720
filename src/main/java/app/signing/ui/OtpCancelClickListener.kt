/*
 * Dismisses the OTP dialog on a cancel click without calling its listener.
 */
package app.signing.ui

import android.view.View

class OtpCancelClickListener(private val dialog: OtpDialogFragment) : View.OnClickListener {

    override fun onClick(p0: View?) {
        dialog.dismiss()
    }

}
