/*
 * Handles a logout outcome on the main screen. Success shows the logout-success toast, clears the
 * app-init flag in preferences and broadcasts the AppLoggedOut action. Failure only shows the
 * logging-out toast.
 */
package app.contracts.callbacks

import android.content.Intent
import android.widget.Toast
import app.preferences.SPUtil
import com.zoho.contracts.R
import com.zoho.contracts.activity.MainActivity
import kotlin.jvm.functions.Function1

class LogoutResultCallback(private val activity: MainActivity) : Function1<Boolean, Unit> {
    override fun invoke(success: Boolean) {
        if (success) {
            Toast.makeText(
                activity.applicationContext,
                activity.getString(R.string.logout_success),
                Toast.LENGTH_LONG
            ).show()
            SPUtil.setAppInit(false)
            // The intent carries only the action name and no extras.
            activity.sendBroadcast(Intent("AppLoggedOut"))

        } else {
            Toast.makeText(
                activity.applicationContext,
                activity.getString(R.string.logging_out),
                Toast.LENGTH_LONG
            ).show()
        }
    }
}
