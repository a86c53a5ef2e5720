/*
 * Receives the fetched user profile and either rejects it or persists it. If a user is signed in
 * and the stored settings token differs from the new user's email, the refresh token goes to
 * updateAccount and the login ends with UNAUTHORISED_USER. A profile without a zuid ends with a
 * no-user error. Otherwise the user and its tokens are saved under the zuid, and the app version
 * code is recorded. The token is then posted to the callback registered on AccountsClient on the
 * main thread.
 */
package com.zoho.accounts.zohoaccounts

import app.accounts.AuthError
import app.accounts.ConfigLoader
import app.accounts.DeviceUtils
import app.accounts.IamToken
import app.accounts.TokenInfo
import android.content.pm.PackageManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Callback passed to [AccountsClient.finishLogin] to save the token
 * and user after the final profile fetch
 */
class TokenSaveCallback(
    private val scopesJson: String?,
    private val accountsClient: AccountsClient,
    private val refreshToken: String,
    private val tokenInfo: TokenInfo,
    private val clientSecret: String?,
    private val source: String
) {

    fun onUserData(user: ZohoUser) {
        // The location metadata is attached before any check, so the user object carries it even
        // when it is rejected.
        user.scopesJson = scopesJson
        val callback = AccountsClient.callback
        val context = accountsClient.context

        val previousUser = AccountsSettings.INSTANCE.token
        if (AccountsSettings.INSTANCE.isUserSigned && previousUser != null && previousUser != user.email) {
            if (ActivityListItem.instance == null) {
                ActivityListItem.instance = ActivityListItem(context!!)
            }
            ActivityListItem.configLoader = ConfigLoader.getInstance(context)
            if (ActivityListItem.cache == null) ActivityListItem.cache = HashMap()
            ActivityListItem.instance!!.updateAccount(user.accountsBaseUrl, refreshToken, null)
            AccountsClient.dispatchError(source, AuthError.UNAUTHORISED_USER)
            return
        }

        val zuid = user.zuid
        if (zuid == null) {
            val error = DeviceUtils.noUserError("ZUID is null from User info - checkAddAndLoginUser")
            AccountsClient.dispatchError(source, error)
            return
        }

        val access = tokenInfo.accessToken
        ConfigLoader.saveUser(user)
        AccountsManager2.getInstance(context).removeUser(user)
        val scope = user.currScopes
        // The refresh token and client secret are stored with expiry -1 and the access token with
        // tokenInfo.expiresAt. The secret is keyed by the client id rather than the user's scopes.
        ConfigLoader.saveToken(-1L, zuid, scope, "RT", refreshToken)
        val expirySecs = tokenInfo.expiresAt
        ConfigLoader.saveToken(expirySecs, zuid, scope, "AT", access)

        ConfigLoader.saveToken(-1L, zuid, accountsClient.clientId, "CS", clientSecret)

        ConfigLoader.getInstance(context)
        val packageName = context.packageName
        // If the package lookup fails, version code 0 is stored.
        val versionCode = try {
            context.packageManager.getPackageInfo(packageName, 0).versionCode
        } catch (e: PackageManager.NameNotFoundException) {
            0
        }
        // Fetches or creates the app info row for this zuid, then writes the current version code
        // into it.
        val appInfoEntity = ConfigLoader.database.appInfoDao().getOrCreate(zuid)
        appInfoEntity.versionCode = versionCode
        ConfigLoader.database.appInfoDao().update(appInfoEntity)

        // Without a registered callback, everything is still saved but no caller is notified.
        if (callback != null) {
            val iamToken = IamToken(tokenInfo)
            if (source == "GSignIn" || source == "GSignUp") {
                GlobalScope.launch(Dispatchers.Main) {
                    callback.onTokenFetched(iamToken)
                }
            } else {
                GlobalScope.launch(Dispatchers.Main) {
                    callback.onTokenFetched(iamToken)
                }
            }
        }
    }

    /**
     * Errors from the profile fetch use the same source-tagged dispatch as the rejection paths in
     * onUserData.
     */
    fun onError(error: AuthError) {
        AccountsClient.dispatchError(source, error)
    }
}
