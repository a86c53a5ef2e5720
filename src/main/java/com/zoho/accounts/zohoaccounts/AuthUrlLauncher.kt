/*
 * Initializes crypto on the client's context, builds the authorization URL from the configured
 * display name and the caller's params, then opens it as the login page.
 */
package com.zoho.accounts.zohoaccounts

import app.accounts.AuthUrlBuilder
import android.content.Context

/**
 * Builds the IAM authorization URL and launches the login flow
 * via [AccountsClient.openLoginUrl].
 */
class AuthUrlLauncher(
    private val accountsClient: AccountsClient,
    private val params: HashMap<String, String>?,
    private val context: Context?
) {

    suspend fun execute() {
        CryptoUtil.initialize(accountsClient.context)
        val authUrl = AuthUrlBuilder.buildUrl(
            accountsClient.context,
            AccountsSettings.INSTANCE.displayName,
            params
        )
        // The login page gets the context passed to this launcher, which may be null and can
        // differ from the client's context.
        accountsClient.openLoginUrl(authUrl, 0, true, context)
    }
}
