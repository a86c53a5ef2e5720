package auth.session2

import app.screen.spec.IamUser
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Idle has no user. The logged-out, logging-out and revoked states may hold a null user.
 */
sealed interface AuthState {
    data class LoggedIn(val user: IamUser) : AuthState
    data class NeedsOnboarding(val user: IamUser? = null) : AuthState // First start: no session yet
    data class LoggedOut(val loggedOutUser: IamUser? = null) : AuthState // When logged out
    data class LoggingOut(val loggingOutUser: IamUser? = null): AuthState
    data class SessionRevoked(val sessionRevokedUser: IamUser? = null): AuthState
    data object Idle : AuthState

    companion object {
        /** Set when the server answers "INVALID AUTH CODE"; the main screen resets it once handled. */
        @JvmField
        val invalidAuthCode = MutableStateFlow(false)

        /**
         * False once the server refuses the user access (no service organisation, error 5000); true again once
         * the user's organisation is created or joined or orginfo names it.
         */
        @JvmField
        val status = MutableStateFlow(true)

        /** Set when the server reports the OAuth token invalid. */
        @JvmField
        val invalidToken = MutableStateFlow(false)

        /** Set when the user has no service organisation. */
        @JvmField
        val noServiceOrgFlag = MutableStateFlow(false)
    }
}
