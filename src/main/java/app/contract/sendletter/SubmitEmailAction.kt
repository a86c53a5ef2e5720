/*
 * Runs when the keyboard action fires on the recipient field. The trimmed text becomes one new
 * manually added EmailUser, with no splitting on separators, and the field is then cleared.
 */
package app.contract.sendletter

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.zoho.common.model.emailUserModel.EmailUser
import com.zoho.contract.activity.manageSigners.signerComposableComponents.isValidEmail

class SubmitEmailAction(
    private val inputText: MutableState<String>,
    private val emails: SnapshotStateList<EmailUser>
) : (KeyboardActionScope) -> Unit {
    override fun invoke(p1: KeyboardActionScope) {
        val email = inputText.value.trim()
        // Blank input and duplicates return early and leave the field's text as it is.
        if (email.isEmpty()) return
        if (emails.any { it.email.equals(email, ignoreCase = true) }) return
        if (isValidEmail(email)) {
            val name = email.substringBefore("@")
            // The second argument is the current millis plus the list size, so entries added in
            // the same millisecond still differ.
            emails.add(
                EmailUser(
                    "-1",
                    System.currentTimeMillis() + emails.size,
                    name,
                    email,
                    true,
                    true
                )
            )
            inputText.value = ""
        } else {
            // Not a valid email — can still add as raw input
            val name = email
            emails.add(
                EmailUser(
                    "-1",
                    System.currentTimeMillis() + emails.size,
                    name,
                    email,
                    false,
                    true
                )
            )
            inputText.value = ""
        }
    }
}
