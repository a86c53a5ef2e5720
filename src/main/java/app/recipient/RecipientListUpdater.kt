/*
 * Observer for recipient email suggestions that clears the field's end icon and passes the list to
 * showSuggestions for the recipient email and name fields; the list must not be null.
 */
package app.recipient

import com.google.android.material.textfield.TextInputLayout

class RecipientListUpdater(
    private val fragment: AddRecipientFragment
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val list = p1 as List<UserEntity>?
        fragment.binding?.apply {
            recipientEmailTxtLayout.endIconMode = TextInputLayout.END_ICON_NONE
            fragment.showSuggestions(list!!, recipientEmailAutoTV, recipientNameAutoTV)
        }
    }
}
