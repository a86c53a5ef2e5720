/*
 * Fills the drawer's user item from user info. Only kind 0 with a non-null model acts. The
 * subtitle gets the AccountsManager2 display name, the title the email, and the label the initials
 * of the user name. The first current user's role is stored in appDataStore.
 */
package app.contracts.callbacks

import app.ui3.UiUtils
import com.zoho.common.model.UserListModel
import com.zoho.contracts.activity.MainActivity
import kotlin.jvm.functions.Function1

class UserInfoCallback(private val target: Any, private val kind: Int) : Function1<UserListModel?, Unit> {
    override fun invoke(model: UserListModel?) {
        when (kind) {
            0 -> {
                model?.let {
                    // The cast throws ClassCastException when target is not a MainActivity.
                    val activity = target as MainActivity
                    // The SDK instance is only checked for null; the signed-in user is read from its static field
                    activity.mDataBinding.navigationItems.userItem.subtitleView.text =
                        (com.zoho.accounts.zohoaccounts.AccountsManager2.getInstance(activity))
                            .let { com.zoho.accounts.zohoaccounts.AccountsManager2.instance?.user?.displayName };
                    activity.mDataBinding.navigationItems.userItem.titleView.text = model.currentUserEmail;
                    activity.mDataBinding.navigationItems.userItem.setLabel(
                        UiUtils.getInitials(model.currentUserName));
                    // currentuser[0] throws on an empty list.
                    activity.viewModel?.appDataStore?.setRole(model.currentuser[0].roleApiName);
                    // onAppLoaded runs only when the dashboard tab, index 0, is current.
                    if (activity.currentTab == 0) {
                        activity.onAppLoaded();
                    }
                }
            }
        }
    }
}
