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
     * emitted.
     */
    override fun fetchAccessToken(accessTokenCallback: ContinuationCallback) {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                components.iamManager.getSignInPage().collect {
                    when (it) {
                        is Resource.Error -> {
                            // An Error without a message still calls back, with the exception's text.
                            accessTokenCallback.onAccessTokenReceived(it.exception.message ?: it.exception.toString())
                        }
                        Resource.Loading -> {}
                        is Resource.Success -> {
                            // setZUID runs first, so the token is set before onAccessTokenReceived
                            // fires.
                            accessTokenCallback.setZUID(it.data.token!!)
                            accessTokenCallback.onAccessTokenReceived("success")
                        }
                    }
                }
            } catch (e: Exception) {
            }
        }
    }

    override fun handleSecurityError(throwable: GeneralSecurityException) {
    }

    override fun logout(errorMessage: String, logoutListener: LogoutListener) {
    }
}
