/*
 * Observer for host email suggestions that clears the field's end icon and passes the list to
 * showSuggestions for the host email and host name fields; the list must not be null.
 */
package app.recipient

import com.google.android.material.textfield.TextInputLayout

class HostListUpdater(
    private val fragment: AddRecipientFragment
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val list = p1 as List<UserEntity>?
        fragment.binding?.apply {
            hostEmailTxtLayout.endIconMode = TextInputLayout.END_ICON_NONE
            fragment.showSuggestions(list!!, hostEmailAutoTV, hostNameEditTV)
        }
    }
}
