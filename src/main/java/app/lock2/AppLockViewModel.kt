package app.lock2

import androidx.lifecycle.ViewModel
import app.applock.AppLockAuthenticator
import app.lock.AppLockStore
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Seeds nothing from the store; only the constructor's stored lock state is read, once, at
 * creation.
 */
class AppLockViewModel(
    appLockModule: AppLockStore,
    appLockManager: AppLockAuthenticator
): ViewModel() {
    init {
        // A flow is built from the stored lock state but is not kept
        MutableStateFlow(appLockModule.isAppLockEnabled())
    }

    /**
     * Starts unlocked regardless of the stored setting; isLocked is the read-only view of this
     * value.
     */
    val _isLocked = MutableStateFlow(false)
    val isLocked = _isLocked.asStateFlow()
}
