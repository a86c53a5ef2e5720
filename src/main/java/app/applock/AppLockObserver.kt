package app.applock

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class AppLockObserver : DefaultLifecycleObserver {
    /**
     * Clears Flags.enabled on this lifecycle event, so the next showBiometricPrompt asks again.
     */
    override fun P(owner: LifecycleOwner) {
        super.P(owner)
        Flags.enabled = false
    }
}
