// Stand-in for the accounts SDK's look settings (com.zoho.accounts.zohoaccounts.AccountsConfig): the
// colour the SDK's sign-in page toolbar is drawn in.
package com.zoho.accounts.zohoaccounts

class AccountsConfig private constructor() {
    var chromeTabColor: Int = 0

    companion object {
        val instance = AccountsConfig()
    }
}
