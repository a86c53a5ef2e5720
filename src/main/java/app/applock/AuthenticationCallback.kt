package app.applock

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import app.reflect.r_2

class AuthenticationCallback(
    val authenticator: AppLockAuthenticator,
    val onSuccess: () -> Unit,
    val onError: () -> Unit,
    val activityClass: Class<*>?,
    val activity: FragmentActivity,
    val onFailed: () -> Unit
) : r_2.a_2() {

    /**
     * Does nothing unless app lock is enabled.
     */
    private fun handleLocked() {
        if (authenticator.appLockModule.isAppLockEnabled()) {
            Flags.enabled = false
            onError.invoke()
            // onError may set Flags.enabled back to true to skip the redirect below.
            if (!Flags.enabled) return
            activityClass?.let {
                activity.startActivity(Intent(activity, it))
            } ?: run {
                // With no activity class, the whole task is finished instead.
                activity.finishAffinity()
            }
        }
    }

    override fun a(errorCode: Int, errString: CharSequence) {
        handleLocked()
    }

    override fun b() {
        Flags.enabled = false
        onFailed.invoke()
    }

    override fun c(result: r_2.b_2) {
        // Later showBiometricPrompt calls return early while this stays true.
        Flags.enabled = true
        onSuccess.invoke()
    }
}
