package com.zoho.accounts.zohoaccounts

import app.accounts.IamToken
import app.accounts.RequestCallback

/**
 * Hands the current user, the iam token and the registered callback
 * to [AccountsClient.syncUser].
 */
class UserSyncTask(private val accountsClient: AccountsClient, private val iamToken: IamToken?) {
    /**
     * The user and callback are read when execute runs, not when the task is built. Either may be
     * null.
     */
    suspend fun execute() {
        val user = AccountsClient.currentUser
        val callback: RequestCallback? = AccountsClient.callback
        accountsClient.syncUser(user, iamToken, callback)
    }
}
