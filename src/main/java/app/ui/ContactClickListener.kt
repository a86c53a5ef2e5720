/*
 * Handles a tap on a contact suggestion in an e-mail chips screen. A null fragment makes the tap
 * do nothing, and a pageIndex of 3 or more only shows a toast. Otherwise the contact's e-mail
 * either replaces the word being typed or, if a chip with that exact text already exists, triggers
 * a duplicate toast.
 */
package app.ui

import android.view.View
import app.contacts.EmailChipsFragment
import com.zoho.sign.sdk.extension.getOrDefault
import com.zoho.sign.sdk.extension.showCustomToast
import com.zoho.sign.sdk.network.domainmodel.DomainUserContact

class ContactClickListener(private val fragment: EmailChipsFragment?, private val userContact: DomainUserContact) : View.OnClickListener {
    override fun onClick(v: View) {
        fragment?.let {
            if ((fragment.viewModel.pageIndex) >= 3) {
                showCustomToast(fragment.requireContext(), fragment.getString(2131953654))
            }  else {
                val email = userContact.email.getOrDefault("")
                // The comparison is exact and case-sensitive. A missing binding or chips view
                // gives a null list, which counts as no duplicate.
                val list = fragment.binding?.chipsView?.chipText?.filter { it.chipText == email }
                if (list.isNullOrEmpty()) {
                    fragment.binding?.chipsView?.apply {
                        val userInputEmailChip = userContact.email.getOrDefault("")
                        // With three chips or more, a new, non-duplicate pick is silently dropped.
                        if (chipText.size < 3) {
                            // Replace the word being typed with the selected e-mail
                            val lastChipWord = text.split("\\s+".toRegex()).get(chipText.size)
                            // The word at index chipText.size is the one after the existing chips.
                            // With text "a b jo" and two chips, "jo" is cut from the end and the
                            // e-mail plus a trailing space is appended.
                            text.delete(text.length - lastChipWord.length, text.length)
                            append("$userInputEmailChip ")
                        }
                    }
                } else {
                    showCustomToast(fragment.requireContext(), fragment.getString(2131953846))
                }
            }
        }
    }
}
