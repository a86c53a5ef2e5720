/*
 * On its own thread, loads the native library, then opens the store and initialises native and
 * crypto support; a link error at any step silently skips the rest.
 */
package com.zoho.accounts.zohoaccounts

import com.zoho.accounts.zohoaccounts.AccountStore

class NativeLibraryLoader internal constructor(private val owner: AccountsClient) : Thread() {
    override fun run() {
        try {
            System.loadLibrary("native-iam-lib")
            AccountStore.get(owner.context)
            owner.initNative()
            CryptoUtil.initialize(owner.context)
        } catch (ignored: UnsatisfiedLinkError) {
            // The native library is unavailable; continue without it.
        }
    }
}
