/*
 * Shows the permission-needed message as a long toast when given false and does nothing on true.
 * The application context keeps the toast from holding the caller's context.
 */
package app.contract.ui4

import android.content.Context
import android.widget.Toast
import app.resources.AppResources

class ToastOnFailure(private val context: Context) : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        if (!success) {
            Toast.makeText(
                context.applicationContext,
                AppResources.getString(R.string.ui3_permission_needed),
                Toast.LENGTH_LONG
            ).show()
        }
    }
}
