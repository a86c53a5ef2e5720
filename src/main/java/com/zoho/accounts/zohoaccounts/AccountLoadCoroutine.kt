/*
 * Loads an account in two stages: session setup runs on the IO dispatcher and its token is
 * awaited, then display of that token runs on the main dispatcher.
 */
package com.zoho.accounts.zohoaccounts

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

class AccountLoadCoroutine internal constructor(private val owner: AccountsClient) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val token = scope.async(Dispatchers.IO, block = SessionInitCoroutine(owner)).await()
        withContext(Dispatchers.Main, block = AccountDisplayCoroutine(
            owner,
            token
        )
        )
    }
}
