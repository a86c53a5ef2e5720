/*
 * Holds authentication UI state as Compose State values and turns coroutine failures into
 * user-facing messages. The nested exception handler receives uncaught exceptions, clears the
 * loading flag, and writes a message chosen by exception type into the error state. The
 * controller's exception flow is shared as a hot flow in the view model scope.
 */
package app.auth6

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.error.AuthException
import auth.session2.AuthSessionController
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.shareIn

class AuthViewModel(
    private val iamManager: AuthSessionController,
) : ViewModel() {

    private val _isLoading = mutableStateOf(false)
    val isLoading: State<Boolean> = _isLoading

    private val _errorMessage = mutableStateOf("")
    val errorMessage: State<String> = _errorMessage

    /**
     * Collects upstream only while subscribed and stops five seconds after the last subscriber
     * leaves. With replay 0, a new subscriber gets none of the exceptions emitted before it
     * subscribed.
     */
    private val exceptionData = iamManager.exceptionFlow()
        .shareIn(viewModelScope, SharingStarted.WhileSubscribed(5000), 0)

    /**
     * This single handler is bound to this view model, and it must be part of a coroutine's
     * context to receive that coroutine's uncaught exceptions.
     */
    private val exceptionHandler = AuthErrorHandler(this)


    /**
     * Passing CoroutineExceptionHandler as the element key lets coroutines find this object in
     * their context as their exception handler.
     */
    class AuthErrorHandler(
        private val viewModel: AuthViewModel
    ) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            // Reset first, so the loading indicator is turned off whichever message follows.
            viewModel._isLoading.value = false

            val errorMessage = when (exception) {
                is AuthException -> {
                    // This when is an expression with no else branch, so a new AuthException
                    // subtype will not compile until it gets a branch here.
                    when (exception) {
                        is AuthException.InvalidTokenException -> {
                            "Authentication failure, Re-login required."
                        }
                        is AuthException.PortalConfigurationNotFoundException -> {
                            String.format(
                                "Could not find the configuration for the given portal id %s.",
                                null
                            )
                        }
                        is AuthException.UnknownAuthException -> {
                            exception.message
                                ?: "Unknown error during authentication. Please try again later."
                        }
                        is AuthException.MessageAuthException -> {
                            exception.message
                                ?: "Unknown error during authentication. Please try again later."
                        }
                        is AuthException.LogoutException -> {
                            "Failed to logout, Please try again later."
                        }
                        is AuthException.SessionRevokedException -> {
                            "Session was revoked, Re-login required."
                        }
                        is AuthException.UserNotPresentException -> {
                            "Authentication error, Re-login required."
                        }
                        is AuthException.TokenNotFoundException -> {
                            "Authentication failure, Re-login required."
                        }
                        is AuthException.ListenerFailedException -> {
                            "Unknown error during authentication. Please try again later."
                        }
                        is AuthException.RequestFailedException -> {
                            // Reads errorMessage, not message; null falls back to the generic
                            // text.
                            exception.errorMessage
                                ?: "Unknown error during authentication. Please try again later."
                        }
                    }
                }
                else -> {
                    // Any other throwable shows its own message, or a generic fallback when that
                    // is null.
                    exception.message ?: "Something went wrong"
                }
            }
            viewModel._errorMessage.value = errorMessage
        }

    }

}
