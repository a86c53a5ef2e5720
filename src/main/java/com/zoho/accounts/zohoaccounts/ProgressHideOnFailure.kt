/*
 * After a failed switch, reloads the host activity's accounts and hides the progress bar.
 */
package com.zoho.accounts.zohoaccounts

import android.view.View

internal class ProgressHideOnFailure(private val outer: SwitchAccountCallback) : Runnable {
    override fun run() {
        outer.listenerHost.host.activity.refreshAccounts()
        outer.listenerHost.progressBar.visibility = View.GONE
    }

}
