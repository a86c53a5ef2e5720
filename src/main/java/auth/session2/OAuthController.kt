package auth.session2

import account.Account2
import androidx.appcompat.app.AppCompatActivity
import app.screen.spec.IamUser
import app.screen.spec.SdkConfiguration
import auth.session.RegisterPageCallbackListener
import auth.session.SyncSessionCallback
import com.zoho.gadgets.android.sdk.iam.oauth2.presentation.HandleRedirectionActivity

/**
 * Handles the OAuth redirect flow and the pending and signed-in users.
 */
interface OAuthController {
    fun getAccessKey(): String
    fun getOAuthUser(): SdkConfiguration
    fun getOAuthCookies(): HashMap<String, String>
    fun getPendingUser(): IamUser
    /**
     * saveUser suspends, so it must be called from a coroutine.
     */
    suspend fun saveUser(user: IamUser)
    fun onResult(callback: SyncSessionCallback)
    fun getRedirectUrl(): String
    fun isRedirecting(): Boolean
    fun clearState()
    fun handleRedirect(activity: HandleRedirectionActivity)
    /**
     * The callback receives the result of the redirect started here.
     */
    fun startRedirect(holder: AppCompatActivity, params: HashMap<*, *>, callback: RegisterPageCallbackListener)
    fun storeToken(account: Account2, token: String)
}
