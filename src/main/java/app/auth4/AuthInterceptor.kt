package app.auth4

import app.screen.spec.IamToken
import app.screen.spec.awaitResult
import app.auth.error.AuthException
import auth.session2.AuthSessionController
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.internal.http.RealInterceptorChain
import kotlin.coroutines.EmptyCoroutineContext

/**
 * AuthInterceptor is responsible for
 * 1. Obtaining the current IAM token.
 * 2. Attaching the IAM token and the cookies to the request headers before sending the request.
 * 3. If the session has been revoked, notifying the session controller and rethrowing the error.
 */
internal class AuthInterceptor(
    private val iamManager: AuthSessionController,
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response = runCatching {
        // OkHttp interceptors are synchronous, so the calling thread blocks here until the token
        // flow yields a token.
        val token = runBlocking(EmptyCoroutineContext) {
            iamManager.getSignInPage().awaitResult()
        }

        addAuthHeaders(chain as RealInterceptorChain, token)
    }.getOrElse { throwable ->
        when (throwable) {
            is AuthException.SessionRevokedException -> {
                // Wait for the session controller to finish handling the revocation before
                // rethrowing, so the caller still receives the revoked-session error.
                runBlocking { iamManager.awaitSession() }
                throw throwable
            }

            else -> {
                throw throwable
            }
        }
    }

    private fun addAuthHeaders(chain: RealInterceptorChain, token: IamToken): Response {
        val ongoingRequest = chain.request()
        val requestBuilder = ongoingRequest.newBuilder()
        val requestHeaders = buildMap<String, String> {
            // Add auth header
            val authTokenKey = "Authorization"
            val authTokenValue = "Zoho-oauthtoken "
            // The value is the fixed prefix, whose trailing space separates it from the raw token.
            putAll(mapOf(authTokenKey to (authTokenValue + token.token)))

            // Add cookies
            putAll(iamManager.cookies)
        }

        // Cookie entries are put after the token, so a cookie key named Authorization would
        // replace it. addHeader appends, so headers already on the request are kept.
        requestHeaders.forEach { requestBuilder.addHeader(it.key, it.value) }

        val newRequest = requestBuilder.build()
        val response = chain.proceed(newRequest)

        return response
    }
}
