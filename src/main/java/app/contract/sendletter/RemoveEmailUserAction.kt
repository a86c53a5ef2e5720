/*
 * Takes a user out of the selection. For a user not added manually, the first entry in the full
 * list with the same email goes back into suggestions, unless it is already there.
 */
package app.contract.sendletter

import androidx.compose.runtime.snapshots.SnapshotStateList
import com.zoho.common.model.emailUserModel.EmailUser

class RemoveEmailUserAction(
    private val user: EmailUser,
    private val allUsers: List<EmailUser>,
    private val selectedEmails: SnapshotStateList<EmailUser>,
    private val suggestions: SnapshotStateList<EmailUser>
) : () -> Unit {
    override fun invoke() {
        selectedEmails.remove(user)
        if (!user.isManuallyAdded) {
            // Emails are compared case-sensitively here, unlike the duplicate checks on input.
            val original = allUsers.firstOrNull { it.email == user.email }
            if (original != null && !suggestions.contains(original)) {
                suggestions.add(original)
            }
        }
    }
}
