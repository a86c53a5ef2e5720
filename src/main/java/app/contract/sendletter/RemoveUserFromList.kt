/*
 * Drops every user whose email equals the given string and passes the new list to onFiltered; the
 * users list itself is left unchanged.
 */
package app.contract.sendletter

import com.zoho.common.model.emailUserModel.EmailUser

class RemoveUserFromList(
    val users: List<EmailUser>,
    val onFiltered: (List<EmailUser>) -> Unit
) : (String) -> Unit {

    override fun invoke(userToRemove: String) {
        val updatedUsers = users.filter { it.email != userToRemove }
        onFiltered(updatedUsers)
    }
}
