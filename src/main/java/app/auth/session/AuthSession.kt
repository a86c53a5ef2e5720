package app.auth.session

import app.screen.spec.Resource
import com.zoho.sign.sdk.util.SignUtils2.ContinuationCallback
import java.security.GeneralSecurityException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import provider.LogoutListener
import provider.TokenProvider

class AuthSession(
    private val components: AuthDependencies
) : TokenProvider {

    /**
     * Returns the name held by stateHolder, or an empty string when it is null. This call never
     * suspends.
     */
    override fun getAccessToken(): String {
        return components.stateHolder.name ?: ""
    }

    /**
     * Blocks the calling thread until refreshSession completes. A null session or a null getZUID
     * result both come back as an empty string.
     */
    override fun getAccessTokenBlocking(): String {
        return runBlocking {
            components.iamManager.refreshSession()?.zUid ?: ""
        }
    }

    /**
     * Returns at once. The callback runs later on an IO thread, once for each Error or Success
     * emitted, or once with the failure when the sign-in flow fails before either.
     */
    override fun fetchAccessToken(accessTokenCallback: ContinuationCallback) {
        CoroutineScope(Dispatchers.IO).launch {
            // Set once the callback has had an answer, so a failure after it does not answer again.
            var answered = false
            try {
                components.iamManager.getSignInPage().collect {
                    when (it) {
                        is Resource.Error -> {
                            // An Error without a message answers with the exception itself.
                            answered = true
                            accessTokenCallback.onAccessTokenReceived(it.exception.message ?: it.exception.toString())
                        }
                        Resource.Loading -> {}
                        is Resource.Success -> {
                            // setZUID runs first, so the token is set before onAccessTokenReceived
                            // fires.
                            accessTokenCallback.setZUID(it.data.token!!)
                            answered = true
                            accessTokenCallback.onAccessTokenReceived("success")
                        }
                    }
                }
            } catch (e: Exception) {
                // The caller waits for an answer: a sign-in flow that fails before giving one
                // answers with its failure.
                if (!answered) accessTokenCallback.onAccessTokenReceived(e.message ?: e.toString())
            }
        }
    }

    override fun handleSecurityError(throwable: GeneralSecurityException) {
    }

    override fun logout(errorMessage: String, logoutListener: LogoutListener) {
    }
}
