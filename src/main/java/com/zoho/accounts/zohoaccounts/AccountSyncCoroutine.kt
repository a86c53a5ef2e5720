/*
 * Refreshes a given user's session on the IO dispatcher, awaits the token, then switches to the
 * main dispatcher to hand token, user and the optional callback to a result task.
 */
package com.zoho.accounts.zohoaccounts

import app.accounts.RequestCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

class AccountSyncCoroutine internal constructor(
    private val accountsManager: AccountsManager,
    private val user: AccountUser,
    private val client: AccountsClient,
    private val callback: RequestCallback?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val token =
            scope.async(Dispatchers.IO, block = BackgroundSessionUpdate(accountsManager, user))
                .await()
        // Starts only after the await above has returned the token.
        withContext(
            Dispatchers.Main,
            block = ResultDispatchTask(client, user, token, callback)
        )
    }
}
