/*
 * Passes onUsersChanged a new list holding users minus every entry whose email equals the given
 * string, duplicates included, and leaves users itself unchanged.
 */
package app.contract.sendletter

import androidx.compose.runtime.MutableState
import com.zoho.common.model.emailUserModel.EmailUser

class RemoveUserByEmailAction(
    private val emptyState: MutableState<Boolean>,
    private val users: List<EmailUser>,
    private val onUsersChanged: Function1<List<EmailUser>, Unit>
) : Function1<String, Unit> {
    override fun invoke(userToRemove: String) {
        val filteredList = ArrayList<EmailUser>()
        for (user in users) {
            if (user.email != userToRemove) {
                filteredList.add(user)
            }
        }
        onUsersChanged.invoke(filteredList)
        // emptyState is only ever set to true here, never back to false.
        if (filteredList.isEmpty()) {
            emptyState.value = true
        }
    }
}
