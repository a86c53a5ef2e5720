/*
 * Handles a tap on an account menu item: shows the progress bar, prepares the shared session
 * manager and asks it to switch to that account, with a callback that hides the bar when the
 * switch ends. If the tapped account is already the selected one, the activity result is set to OK
 * with the current user and a switched flag. The tap is always reported as handled.
 */
package com.zoho.accounts.zohoaccounts

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.MenuItem
import android.view.View
import android.widget.ProgressBar
import com.zoho.accounts.zohoaccounts.AccountStore
import java.util.HashMap

class SwitchAccountMenuListener internal constructor(
        val host: ManageActivity.Callback,
        val progressBar: ProgressBar,
        private val account: AccountUser
) : MenuItem.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean {
        progressBar.visibility = View.VISIBLE
        if (account.zuid == host.selectedZuid) {
            val intent = Intent()
            AccountsManager2.getInstance(
                    host.activity.applicationContext
            ) as AccountsClient
            intent.putExtra("USER", AccountsClient.currentUser)
            intent.putExtra("SWITCHED", true)
            host.activity.setResult(Activity.RESULT_OK, intent)
        }
        val context: Context = host.activity
        // Same lazy setup as the session init coroutine; the account store is replaced on every
        // tap.
        if (AccountsManager.instance == null) {
            AccountsManager.instance = AccountsManager(context)
        }
        AccountsManager.accountStore = AccountStore.get(context)
        if (AccountsManager.sessionMap == null) {
            AccountsManager.sessionMap = HashMap()
        }
        AccountsManager.instance!!
                .switchAccount(account, SwitchAccountCallback(this))
        return true
    }
}
