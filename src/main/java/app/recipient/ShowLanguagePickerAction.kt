/*
 * Opens the language list sheet with the selected recipient's language, falling back through
 * getOrDefault("en") when the recipient or its language is null, and shows it only if no
 * "recipient_language" sheet is attached.
 */
package app.recipient

import android.os.Bundle
import com.zoho.sign.sdk.extension.getOrDefault

class ShowLanguagePickerAction(private val fragment: AddRecipientFragment) : () -> Unit {
    override fun invoke() {
        val fm = fragment.childFragmentManager
        val formData = fragment.viewModel.selectedRecipient.value
        val currentLanguage = formData?.language.getOrDefault("en")
        
        if (fm.findFragmentByTag("recipient_language") == null) {
            LanguageListFragment().apply {
                arguments = Bundle().apply { 
                    putString("selected_language_code", currentLanguage) 
                }
            }.show(fm, "recipient_language")
        }
    }
}
