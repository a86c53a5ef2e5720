package iam.auth

import android.net.Uri
import com.zoho.accounts.zohoaccounts.ZohoUser

/**
 * Supplies a value of [user] on demand; kind 0 is the user's base domain, the accounts host
 * without its leading "accounts." label (empty when the user has no accounts URL).
 */
class UserDataSupplier(private val user: ZohoUser, private val kind: Int) : DomainProvider {
    override fun invoke(): String = when (kind) {
        0 -> user.accountsBaseUrl?.let { Uri.parse(it).host }?.removePrefix("accounts.").orEmpty()
        else -> ""
    }
}
