package app.applock

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class AppLockObserver : DefaultLifecycleObserver {
    /**
     * Clears Flags.enabled on this lifecycle event, so the next showBiometricPrompt asks again.
     */
    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
        Flags.enabled = false
    }
}
