package com.zoho.accounts.zohoaccounts

import app.accounts.IamToken
import app.accounts.RequestCallback

/**
 * Hands the given user, token and callback to [AccountsClient.syncUser].
 */
class ResultDispatchTask(
    private val accountsClient: AccountsClient,
    private val user: ZohoUser?,
    private val iamToken: IamToken?,
    private val callback: RequestCallback?
) {
    /**
     * All three values are fixed at construction, unlike UserSyncTask, which reads them at run
     * time.
     */
    suspend fun execute() {
        accountsClient.syncUser(user, iamToken, callback)
    }
}
