/*
 * Shows a long error toast on the application context only when invoked with a false Boolean.
 */
package app.contract.ui2

import android.content.Context
import android.widget.Toast
import app.resources.AppResources

class ToastOnFailureCallback(private val context: Context) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val success = value as Boolean
        if (!success) {
            val errorMessage = AppResources.getString(2131953343)
            Toast.makeText(context.applicationContext, errorMessage, Toast.LENGTH_LONG).show()
        }
    }
}
