/*
 * Guards actions behind a biometric prompt. When the lock is enabled and Flags.enabled shows no
 * earlier success, it checks capability and either shows a dialog or builds a prompt. The prompt's
 * AuthenticationCallback sets Flags.enabled on success and may open AppLockActivity on error.
 * AppLockObserver.onStop clears the flag so the next call prompts again.
 */
package app.applock

import androidx.fragment.app.FragmentActivity
import app.lock.AppLockStore
import com.zoho.applock.ui.activity.AppLockActivity
import sign.compose.ComposeDialogFragment
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat

class AppLockAuthenticator(
    val appLockModule: AppLockStore,
) {
    fun showBiometricPrompt(
        activity: FragmentActivity,
        title: String,
        subtitle: String,
        onSuccess: () -> Unit,
        onError: () -> Unit,
        onFailed: () -> Unit,
        checkLock: Boolean = true,
    ) {
        // Passing checkLock as false forces a prompt even when the lock is off or has already been
        // passed.
        if (checkLock && (!appLockModule.isAppLockEnabled() || (appLockModule.isAppLockEnabled() && Flags.enabled))) {
            return
        }

        val biometricManager = BiometricManager.from(activity)
        // The same value is passed to setAllowedAuthenticators; any other result shows nothing and
        // calls no callback.
        when (biometricManager.canAuthenticate(32783)) {
            11 ->
                ComposeDialogFragment().show(activity.supportFragmentManager, "no_biometrics_dialog")

            0 -> {
                val promptInfoBuilder = BiometricPrompt.PromptInfo.Builder()
                promptInfoBuilder.setTitle(title)
                promptInfoBuilder.setSubtitle(subtitle)
                promptInfoBuilder.setAllowedAuthenticators(32783)
                val promptInfo = promptInfoBuilder.build()

                val authenticationCallback = AuthenticationCallback(this, onSuccess, onError, AppLockActivity::class.java, activity, onFailed)
                val biometricPrompt = BiometricPrompt(activity, ContextCompat.getMainExecutor(activity), authenticationCallback)
                biometricPrompt.authenticate(promptInfo)
            }
        }
    }
}
