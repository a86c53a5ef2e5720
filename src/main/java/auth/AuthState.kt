package auth

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * App-wide session flags that the repositories raise when the server rejects the signed-in
 * session.
 */
object AuthState {
    // Raised when a request comes back 400 with the message "INVALID AUTH CODE".
    val invalidAuthCode = MutableStateFlow(false)
}
