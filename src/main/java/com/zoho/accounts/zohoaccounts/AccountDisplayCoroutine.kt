/*
 * Passes a ready session token, with the client's current user and shared listener, to the owner's
 * display step when invoked.
 */
package com.zoho.accounts.zohoaccounts

import app.accounts.IamToken
import kotlinx.coroutines.CoroutineScope

class AccountDisplayCoroutine internal constructor(
    private val owner: AccountsClient,
    private val token: IamToken
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        owner.display(
            AccountsClient.currentUser, token, AccountsClient.listener
        )
    }
}
