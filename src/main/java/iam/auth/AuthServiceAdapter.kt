/*
 * Implements OAuthController by delegating to an AccountsManager2 client, while holding an
 * SdkConfiguration that storeToken replaces. Getters such as getAccessKey, getOAuthUser and
 * getRedirectUrl read whichever configuration is current, so their results change after storeToken
 * runs.
 */
package iam.auth

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
import app.auth.error.AuthException
import app.screen.spec.IamToken
import app.screen.spec.IamUser
import app.screen.spec.SdkConfiguration
import auth.session2.OAuthController
import eb.ConfigurationSetup
import auth.session.RegisterPageCallbackListener
import auth.session.SyncSessionCallback
import com.zoho.accounts.zohoaccounts.AccountsManager2
import java.util.HashMap

class AuthServiceAdapter(
    private val client: AccountsManager2,
    private var state: SdkConfiguration,
) : OAuthController {


    override fun getAccessKey(): String {
        return state.currentSubdomain
    }

    override fun getOAuthUser(): SdkConfiguration {
        return state
    }

    override fun getOAuthCookies(): HashMap<String, String> {
        return client.sessionMap
    }

    /**
     * Returns null when the client has no user. Nullable strings become empty, and a missing
     * appLockStatus becomes "-1".
     */
    override fun getPendingUser(): IamUser? {
        val user = client.user ?: return null
        val status = user.appLockStatus ?: "-1"
        return IamUser(
            user.zuid.orEmpty(), user.email.orEmpty(), user.displayName.orEmpty(), user.location,
            user.currScopes.orEmpty(), user.accountsBaseUrl.orEmpty(), user.isSsoAccount,
            user.isCurrentUser, UserDataSupplier(user, 0), status, user.isLocked, user.isLoggedIn
        )
    }

    /**
     * runCatching turns both a null argument (the !! throws) and an unknown zUid into a null
     * result. Exceptions from refreshUser are not caught here.
     */
    override suspend fun saveUser(user: IamUser?): IamToken? {
        val currentUser = runCatching {
            client.getUserByZuid(user!!.zUid) ?: throw AuthException.UserNotPresentException
        }.getOrNull()
        if (currentUser == null) return null
        val currentToken = client.refreshUser(currentUser)
        return currentToken
    }


    override fun onResult(callback: SyncSessionCallback) {
        // Each call registers a new AuthCallbackAdapter that wraps the given callback.
        client.registerListener(AuthCallbackAdapter(callback))
    }

    override fun getRedirectUrl(): String? {
        return state.scopes
    }

    override fun isRedirecting(): Boolean {
        return client.isTokenValid
    }

    override fun clearState() {
        client.reset()
    }

    override fun handleRedirect(activity: Activity) {
        return client.launchSignIn(activity)
    }

    override fun startRedirect(
        activity: AppCompatActivity,
        params: HashMap<String, String>,
        callback: RegisterPageCallbackListener
    ) {
        client.sendRequest(activity, RequestCallbackAdapter(callback), params)
    }

    override fun storeToken(
        configurationSetup: ConfigurationSetup,
        subdomain: String?
    ) {
        // A non-null subdomain argument wins. Otherwise the subdomain comes from the old
        // configuration for configurationSetup.
        val subdomains = subdomain ?: state.configurationFor(configurationSetup).subdomain
        // The new configuration copies every field except the configuration setup and the
        // subdomain. It is stored before saveTokens, so that call reads the setup just passed in.
        state = SdkConfiguration(
            state.idcConfiguration,
            state.preAcmeConfiguration,
            state.localAcmeConfiguration,
            state.csezConfiguration,
            state.scopes,
            configurationSetup,
            state.configuration,
            subdomains
        )
        // The subdomain, client id and redirect URL all come from configurationFor on the replaced
        // configuration.
        client.saveTokens(
            this.state.configurationFor(configurationSetup).subdomain,
            this.state.configurationFor(configurationSetup).clientId,
            this.state.configurationFor(configurationSetup).redirectUrl,
            this.state.scopes
        )
    }


}
