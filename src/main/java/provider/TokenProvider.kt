package provider

import com.zoho.sign.sdk.util.SignUtils2.ContinuationCallback
import java.security.GeneralSecurityException

/**
 * What the sign SDK asks of the signed-in app: the access token, a fresh one when needed, and
 * the sign-out path. The app's AuthSession is the implementation.
 */
interface TokenProvider {

    fun getAccessToken(): String

    fun getAccessTokenBlocking(): String

    /** Answers later through [accessTokenCallback]: setZUID with the token, then "success" or the error text. */
    fun fetchAccessToken(accessTokenCallback: ContinuationCallback)

    fun handleSecurityError(throwable: GeneralSecurityException)

    fun logout(errorMessage: String, logoutListener: LogoutListener)
}
