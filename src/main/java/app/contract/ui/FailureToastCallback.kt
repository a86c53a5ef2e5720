/*
 * Shows a long toast with the signature-not-available string when invoked with false; a true value
 * does nothing.
 */
package app.contract.ui

import android.content.Context
import android.widget.Toast
import app.R
import app.resources.AppResources

class FailureToastCallback(val context: Context) : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        if (!success) {
            val msg = AppResources.getString(R.string.signature_panel_signature_not_available)
            // The application context is used, so the toast does not hold the given context.
            Toast.makeText(context.applicationContext, msg, Toast.LENGTH_LONG).show()
        }
    }
}
