/*
 * Ignores the string it receives and passes the bound user's email to the selection callback.
 */
package email.field.ui

import com.zoho.common.model.emailUserModel.EmailUser

class EmailSelectHandler(
    private val onSelected: (String) -> Unit,
    private val user: EmailUser
) : (String) -> Unit {
    override fun invoke(it: String) {
        onSelected(user.email)
    }
}
