/*
 * Creates the shared ActivityListItem instance and cache only when they are null, then loads the
 * current user through it.
 */
package com.zoho.accounts.zohoaccounts

import app.accounts.ConfigLoader

/**
 * Loads and returns the current user through [ActivityListItem].
 */
class DefaultUserLoader(private val accountsClient: AccountsClient) {
    suspend fun execute(): ZohoUser? {
        val context = accountsClient.context
        if (ActivityListItem.instance == null) {
            // The client context must be non-null the first time the instance is created.
            ActivityListItem.instance = ActivityListItem(context!!)
        }
        ActivityListItem.configLoader = ConfigLoader.getInstance(context)
        if (ActivityListItem.cache == null) {
            ActivityListItem.cache = HashMap()
        }
        // currentUser is passed without a null check, so a null user reaches loadUser here.
        return ActivityListItem.instance!!.loadUser(
            AccountsClient.currentUser,
            true,
            false
        )
    }
}
