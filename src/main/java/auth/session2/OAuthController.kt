/*
 * Declares the OAuth side of sign-in: getters for the access key, user, cookies and pending user,
 * and a suspend saveUser that may yield an IamToken. It also declares the redirect steps:
 * startRedirect opens a page with params and a callback, and handleRedirect receives the activity
 * the redirect arrives in.
 */
package auth.session2

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
import app.screen.spec.IamToken
import app.screen.spec.IamUser
import app.screen.spec.SdkConfiguration
import auth.session.RegisterPageCallbackListener
import auth.session.SyncSessionCallback
import eb.ConfigurationSetup

interface OAuthController {
    fun getAccessKey(): String
    fun getOAuthUser(): SdkConfiguration
    fun getOAuthCookies(): HashMap<String, String>
    fun getPendingUser(): IamUser?
    suspend fun saveUser(iamUser: IamUser?): IamToken?
    fun onResult(callback: SyncSessionCallback)
    fun getRedirectUrl(): String?
    fun isRedirecting(): Boolean
    fun clearState()
    /**
     * Called by HandleRedirectionActivity with itself when the OAuth redirect arrives.
     */
    fun handleRedirect(activity: Activity)
    fun startRedirect(holder: AppCompatActivity, params: HashMap<String, String>, callback: RegisterPageCallbackListener)
    fun storeToken(account: ConfigurationSetup, authData: String?)
}
