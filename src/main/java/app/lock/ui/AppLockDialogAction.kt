/*
 * When invoked, asks the activity's appLockManager to show a biometric prompt with a localized
 * title and message, passing the confirm and dismiss callbacks and a new AppLockErrorHandler. The
 * context must be a FragmentActivity, or the cast throws.
 */
package app.lock.ui

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.zoho.applock.ui.activity.AppLockActivity

class AppLockDialogAction(private val activity: AppLockActivity,private val context: Context,private val onConfirm: () -> Unit, private val onDismiss: () -> Unit,
) :()->Unit {
    override fun invoke() {
        val errorHandler = AppLockErrorHandler()
        activity.appLockManager.showBiometricPrompt(
            context as FragmentActivity,
            context.getString(R.string.app_lock_authentication_title),
            context.getString(R.string.app_lock_authentication_message),
            onConfirm,
            onDismiss,
            errorHandler)
    }
}
