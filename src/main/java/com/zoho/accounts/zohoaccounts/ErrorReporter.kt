/*
 * Passes a token's error to the shared listener, if one is set.
 */
package com.zoho.accounts.zohoaccounts

import app.accounts.IamToken

class ErrorReporter {
    fun reportError(error: IamToken) {
        val l = AccountsClient.listener ?: return
        l.onError(error.error)
    }
}
