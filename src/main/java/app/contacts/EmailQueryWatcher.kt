/*
 * Filters contact suggestions as the user types. The word at position pageIndex in the
 * whitespace-split text is used as the query. It is matched case-insensitively against each
 * contact's email, then its name, and the result goes to updateViewState.
 */
package app.contacts

import android.text.Editable
import android.text.TextWatcher
import com.zoho.sign.sdk.extension.getOrDefault
import com.zoho.sign.sdk.extension.showCustomToast
import com.zoho.sign.sdk.network.domainmodel.DomainUserContact
import java.util.Locale

class EmailQueryWatcher(private val fragment: EmailChipsFragment) : TextWatcher {

    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

    override fun onTextChanged(charSequence: CharSequence?, p1: Int, p2: Int, p3: Int) {
        val vm = fragment.viewModel
        // At three chips, typing a non-blank character shows the toast, but filtering still goes
        // on.
        if (vm.pageIndex == 3) {
            with(charSequence?.lastOrNull()?.toString().orEmpty()) {
                if (!isBlank()) {
                    showCustomToast(fragment.requireContext(), fragment.getString(R.string.only_3_emails_allowed))
                }
            }
        }
        fragment.binding?.inputLayout?.error = ""
        val text = charSequence.toString()
        val parts = text.split(Regex("\\s+"))
        val rawQuery =
            if (vm.pageIndex < parts.size) parts[vm.pageIndex] else ""
        val query = rawQuery.ifEmpty { "" }

        val allContacts = vm.contacts.value.orEmpty()
        val filtered = mutableListOf<DomainUserContact>()

        if (query.isNotEmpty() && allContacts.isNotEmpty()) {
            for (i in allContacts.indices) {
                // The name is checked only when the email does not match, so each contact is added
                // at most once.
                val str1 = allContacts[i].email.getOrDefault("").lowercase(Locale.ROOT)
                if (str1.contains(query.lowercase(Locale.ROOT))) {
                    filtered.add(allContacts[i])
                }else{
                    val str2 = allContacts[i].name.getOrDefault("").lowercase(Locale.ROOT)
                    if (str2.contains(query.lowercase(Locale.ROOT))) {
                        filtered.add(allContacts[i])
                    }
                }

            }
        } else {
            allContacts?.let { filtered.addAll(it) }
        }
        fragment.updateViewState(filtered)
    }

    override fun afterTextChanged(p0: Editable?) {}
}
