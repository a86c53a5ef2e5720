package app.applock

import androidx.fragment.app.FragmentActivity
import app.lock.AppLockStore
import com.zoho.applock.ui.activity.AppLockActivity
import sign.compose.ComposeDialogFragment
import app.reflect.p_2
import app.reflect.r_2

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
        // With checkLock, it prompts only when app lock is on and Flags.enabled is false.
        if (checkLock && (!appLockModule.isAppLockEnabled() || (appLockModule.isAppLockEnabled() && Flags.enabled))) {
            return
        }

        val biometricManager = p_2(p_2.c_2(activity))
        // Checks the same authenticator value the prompt uses. 11 shows a dialog, 0 prompts, and
        // any other result does nothing.
        when (biometricManager.a(32783)) {
            11 ->
                ComposeDialogFragment().o(activity.supportFragmentManager, "no_biometrics_dialog")

            0 -> {
                val promptInfoBuilder = r_2.d_2.a_2()
                promptInfoBuilder.a = title
                promptInfoBuilder.b = subtitle
                promptInfoBuilder.d = 32783
                val promptInfo = promptInfoBuilder.a()

                // AppLockActivity is where the user is sent after an authentication error.
                val authenticationCallback = AuthenticationCallback(this, onSuccess, onError, AppLockActivity::class.java, activity, onFailed)
                val biometricPrompt = r_2(activity, G1.a_2.getMainExecutor(activity), authenticationCallback)
                biometricPrompt.a(promptInfo)
            }
        }
    }
}
