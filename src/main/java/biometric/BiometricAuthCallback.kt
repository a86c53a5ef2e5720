/*
 * Adapts BiometricPrompt callbacks to a listener: errors pass the prompt's code and text, a
 * rejected attempt passes -1 with a fixed description, and success calls back into the listener's
 * enclosing object.
 */
package biometric

import androidx.biometric.BiometricPrompt
import app.accounts.AuthError
import com.zoho.accounts.zohoaccounts.h_2

/** Delivers device lock authentication results to [listener]. */
class BiometricAuthCallback(
    val listener: h_2.p
) : BiometricPrompt.AuthenticationCallback() {

    override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
        listener.a(errorCode, errString.toString())
    }

    override fun onAuthenticationFailed() {
        // A failed attempt has no prompt error code, so -1 stands in for it.
        listener.a(
            -1,
            AuthError.device_lock_authentication_failed.description
        )
    }

    override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
        listener.`this$0`.J(listener.`val$b`, h_2.m)
    }
}
