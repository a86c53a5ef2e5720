/*
 * Stores the received active-user list on the main screen. The !! throws NullPointerException when
 * the list or its activeusers field is null.
 */
package app.contracts.callbacks

import com.zoho.common.model.ActiveUserList
import com.zoho.contracts.activity.MainActivity
import kotlin.jvm.functions.Function1

class ActiveUsersCallback(private val activity: MainActivity) :
    Function1<ActiveUserList?, Unit> {
    override fun invoke(userList: ActiveUserList?) {
        activity.activeUsers = userList?.activeusers!!;
    }
}
