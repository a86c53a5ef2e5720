/*
 * Represents a closed set of authentication failures as IOException subtypes, so they can travel
 * through I/O-style APIs and be matched exhaustively. Cases without data are singleton objects;
 * the rest carry a message or portal id.
 */
package app.auth.error

import java.io.IOException

sealed class AuthException : IOException() {
    data object SessionRevokedException : AuthException()
    class MessageAuthException(val errorMessage: String?) : AuthException()
    class UnknownAuthException(val errorMessage: String? = null) : AuthException()
    data object InvalidTokenException : AuthException()
    data object LogoutException : AuthException()
    data class PortalConfigurationNotFoundException(val portalId: String) : AuthException()
    data object UserNotPresentException : AuthException()
    data object TokenNotFoundException : AuthException()
    data object ListenerFailedException : AuthException()
    class RequestFailedException(val errorMessage: String?) : AuthException()
}
