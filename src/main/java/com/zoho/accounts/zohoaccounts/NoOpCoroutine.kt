/*
 * A coroutine body that holds the given error token but does nothing when invoked.
 */
package com.zoho.accounts.zohoaccounts

import app.accounts.IamToken
import kotlinx.coroutines.CoroutineScope

class NoOpCoroutine(private val error: IamToken) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Intentionally does nothing.
    }
}
