package app.applock

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import androidx.biometric.BiometricPrompt

class AuthenticationCallback(
    val authenticator: AppLockAuthenticator,
    val onSuccess: () -> Unit,
    val onError: () -> Unit,
    val activityClass: Class<*>?,
    val activity: FragmentActivity,
    val onFailed: () -> Unit
) : BiometricPrompt.AuthenticationCallback() {

    /**
     * Does nothing unless app lock is enabled.
     */
    private fun handleLocked() {
        if (authenticator.appLockModule.isAppLockEnabled()) {
            Flags.enabled = false
            onError.invoke()
            // onError may set Flags.enabled back to true to skip the redirect below.
            // On the lock screen itself nothing opens over it: its Unlock button prompts again.
            if (Flags.enabled || activityClass?.isInstance(activity) == true) return
            activityClass?.let {
                activity.startActivity(Intent(activity, it))
            } ?: run {
                // With no activity class, the whole task is finished instead.
                activity.finishAffinity()
            }
        }
    }

    override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
        handleLocked()
    }

    override fun onAuthenticationFailed() {
        Flags.enabled = false
        onFailed.invoke()
    }

    override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
        // Later showBiometricPrompt calls return early while this stays true.
        Flags.enabled = true
        onSuccess.invoke()
    }
}
