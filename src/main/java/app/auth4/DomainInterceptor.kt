/*
 * Rewrites each outgoing request's URL for the signed-in user's session, then passes it down the
 * chain. It blocks on the session controller's state flow to get a user and throws auth exceptions
 * when the session is revoked or no user is present. The new host joins the session id and the
 * user's base domain. In the LOCAL_ACME setup, the scheme, host and port come from the configured
 * local address instead.
 */
package app.auth4

import app.auth.error.AuthException
import auth.session2.AuthSessionController
import auth.session2.AuthState
import eb.ConfigurationSetup
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.internal.http.RealInterceptorChain
import kotlin.coroutines.EmptyCoroutineContext

internal class DomainInterceptor(
    private val iamManager: AuthSessionController,
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        // Takes the first auth state emitted and resolves the user from it
        val user = runBlocking(EmptyCoroutineContext) {
               iamManager
                   .stateFlow
                   .first { true }
        }.let { state ->
            when (state) {
                is AuthState.LoggedIn -> state.user
                is AuthState.LoggingOut -> state.loggingOutUser
                    ?: throw AuthException.SessionRevokedException
                is AuthState.SessionRevoked -> throw AuthException.SessionRevokedException
                else -> {
                    throw AuthException.UserNotPresentException
                }
            }
        }

        val domain = user
            .baseDomainProvider()
            .orEmpty()
        val chain = chain as RealInterceptorChain
        // For example, session id abc and domain example.com give host abc.example.com, while the
        // path, query and scheme stay as in the original request.
        val domainAwareHost = iamManager.sessionId + "." + domain
        val request = chain.request()
        // The LOCAL_ACME environment's subdomain setting is the address of a server on this
        // machine (for example http://127.0.0.1:8080/accounts): requests keep their path and take
        // its scheme, host and port.
        val setup = iamManager.currentUser
        // A null current user falls to the else branch, so the session-based host is used.
        val newUrl = if (setup?.currentSetup == ConfigurationSetup.LOCAL_ACME) {
            val local = setup.currentSubdomain.toHttpUrl()
            request.url.newBuilder().scheme(local.scheme).host(local.host).port(local.port).build()
        } else request.url
            .newBuilder()
            .host(domainAwareHost)
            .build()
        val newRequest = request.newBuilder()
            .url(newUrl)
            .build()

        return chain.proceed(newRequest)
    }
}
