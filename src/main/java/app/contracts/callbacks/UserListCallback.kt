/*
 * Fills the drawer's user item from a user list model: timestamp from the first current user's
 * zuid, event from the view model's image loader, plus name, email and stored role. A null model
 * does nothing.
 */
package app.contracts.callbacks

import com.zoho.common.model.UserListModel
import com.zoho.contracts.activity.MainActivity
import kotlin.jvm.functions.Function1

class UserListCallback(private val activity: MainActivity) : Function1<UserListModel?, Unit> {
    override fun invoke(model: UserListModel?) {
        model?.let {
            activity.mDataBinding.navigationItems.userItem.timestamp = model.currentuser?.get(0)?.zuid;
            activity.mDataBinding.navigationItems.userItem.event = activity.viewModel?.imageLoader;
            activity.mDataBinding.navigationItems.userItem.subtitleView.text = model.currentUserName;
            activity.mDataBinding.navigationItems.userItem.titleView.text = model.currentUserEmail;
            // currentuser[0] throws on an empty list, as does get(0) above. The ?. there only
            // guards against null.
            activity.viewModel?.appDataStore?.setRole(model.currentuser[0].roleApiName);
        }
    }
}
