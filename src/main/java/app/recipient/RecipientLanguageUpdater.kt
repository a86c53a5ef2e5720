/*
 * Applies a chosen language to the recipient details in the view model, copying only its
 * languageCode and refreshing the other form fields from the bound text inputs.
 */
package app.recipient

import com.zoho.sign.sdk.creator.model.RecipientLanguageWithEmoji
import com.zoho.sign.sdk.extension.parseIntOrDefault

class RecipientLanguageUpdater(private val receiver: AddRecipientFragment) : (RecipientLanguageWithEmoji) -> Unit {
    override fun invoke(selected: RecipientLanguageWithEmoji) {
        // The order field is parsed with -1 passed as the fallback to parseIntOrDefault. The
        // action, country and verification settings carry over unchanged from the current value.
        val liveData = receiver.getViewModel().recipientDetails
        // Keep the current form input while applying the selected language
        liveData.value = liveData.value?.copy(
            name = receiver.binding?.nameEditText?.text?.trim().toString(),
            jobTitle = receiver.binding?.jobTitleEditText?.text?.trim().toString(),
            email = receiver.binding?.emailEditText?.text?.trim().toString(),
            company = receiver.binding?.companyEditText?.text?.trim().toString(),
            languageCode = selected.languageCode,
            phone = receiver.binding?.phoneEditText?.text?.trim().toString(),
            order = parseIntOrDefault(-1, receiver.binding?.orderEditText?.text?.trim().toString()),
            address = receiver.binding?.addressEditText?.text?.trim().toString(),
            notes = receiver.binding?.notesEditText?.text?.trim().toString()
        )
    }
}
