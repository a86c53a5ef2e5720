package app.applock

import androidx.lifecycle.DefaultLifecycleObserver
import applock.AppLockState
import androidx.lifecycle.LifecycleOwner

class AppLockObserver : DefaultLifecycleObserver {
    /**
     * Clears Flags.enabled and the unlocked state on this lifecycle event, so the next
     * showBiometricPrompt asks again and the next guarded screen shows the lock.
     */
    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
        Flags.enabled = false
        AppLockState.isUnlocked = false
    }
}
