/*
 * Handles clicks on a sign-in fragment view by passing user data and a new SignInClickData to its
 * SDK's handleUserData; a null user returns early.
 */
package app.accounts

import android.view.View
import com.zoho.accounts.zohoaccounts.AccountUser
import com.zoho.accounts.zohoaccounts.SignInFragment

internal class ViewClickHandler(
    private val owner: SignInFragment,
) : View.OnClickListener {

    override fun onClick(view: View) {
        val sdk = owner.sdk

        val userData: AccountUser? = null
        sdk.handleUserData(userData ?: return, SignInFragment.SignInClickData())
    }
}
