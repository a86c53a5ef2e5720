package auth.session2

import app.screen.spec.IamUser

/**
 * Idle has no user. The logged-out, logging-out and revoked states may hold a null user.
 */
sealed interface AuthState {
    data class LoggedIn(val user: IamUser) : AuthState
    data class LoggedOut(val loggedOutUser: IamUser? = null) : AuthState // When logged out
    data class LoggingOut(val loggingOutUser: IamUser? = null): AuthState
    data class SessionRevoked(val sessionRevokedUser: IamUser? = null): AuthState
    data object Idle : AuthState
    data class NeedsOnboarding(val user: IamUser? = null) : AuthState // First start: no session yet
}
