/*
 * Turns switch success or failure into a UI-thread task that reloads the account list and hides
 * the progress bar.
 */
package com.zoho.accounts.zohoaccounts

class SwitchAccountCallback internal constructor(val listenerHost: SwitchAccountMenuListener) : AccountsManager2.AuthListener {
    override fun onSuccess() {
        listenerHost.host.activity.runOnUiThread(ProgressHideOnSuccess(this))
    }

    override fun onFailure() {
        listenerHost.host.activity.runOnUiThread(ProgressHideOnFailure(this))
    }

}
