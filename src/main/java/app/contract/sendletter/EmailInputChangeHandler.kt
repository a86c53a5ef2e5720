/*
 * Handles each change of the recipient text field. The new text is stored; once it holds a space,
 * comma or semicolon, it is split into pieces. Each new piece is appended to emails as a manually
 * added EmailUser, and then the field is cleared.
 */
package app.contract.sendletter

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.zoho.common.model.emailUserModel.EmailUser
import com.zoho.contract.activity.manageSigners.signerComposableComponents.isValidEmail

class EmailInputChangeHandler(
    private val inputText: MutableState<String>,
    private val emails: SnapshotStateList<EmailUser>
) : (String) -> Unit {
    override fun invoke(newValue: String) {
        inputText.value = newValue
        // Auto-add when user types space/comma/semicolon
        if (newValue.contains(" ") || newValue.contains(",") || newValue.contains(";")) {
            val parts = newValue.split(" ", ",", ";").filter { it.isNotEmpty() }
            for (part in parts) {
                val email = part.trim()
                if (email.isEmpty()) continue
                // The case-insensitive match runs against the list as it grows, so repeats within
                // one paste are also skipped.
                if (emails.any { it.email.equals(email, ignoreCase = true) }) continue
                if (isValidEmail(email)) {
                    val name = email.substringBefore("@")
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
                } else {
                    // Text failing isValidEmail is still added, with the whole text as name and
                    // false as the fifth argument.
                    emails.add(
                        EmailUser(
                            "-1",
                            System.currentTimeMillis() + emails.size,
                            email,
                            email,
                            false,
                            true
                        )
                    )
                }
            }
            // The field is cleared even when every piece was skipped.
            inputText.value = ""
        }
    }
}
