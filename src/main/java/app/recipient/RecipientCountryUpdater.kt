/*
 * Applies a chosen country to the view model's recipient details, storing both its dial code and
 * its country code. Every text field is re-read so the current input is kept.
 */
package app.recipient

import com.zoho.sign.sdk.creator.model.CountryCode
import com.zoho.sign.sdk.extension.parseIntOrDefault

class RecipientCountryUpdater(private val receiver: AddRecipientFragment) : (CountryCode) -> Unit  {
    override fun invoke(selected: CountryCode) {
        // Fields not listed here, such as the action type, language and verification type, keep
        // their existing values through copy. A null current value stays null.
        val liveData = receiver.getViewModel().recipientDetails
        // Keep the current form input while applying the selected country
        liveData.value = liveData.value?.copy(
            name = receiver.binding?.nameEditText?.text?.trim().toString(),
            jobTitle = receiver.binding?.jobTitleEditText?.text?.trim().toString(),
            email = receiver.binding?.emailEditText?.text?.trim().toString(),
            company = receiver.binding?.companyEditText?.text?.trim().toString(),
            dialCode = selected.dialCode,
            countryCode = selected.code,
            phone = receiver.binding?.phoneEditText?.text?.trim().toString(),
            order = parseIntOrDefault(-1, receiver.binding?.orderEditText?.text?.trim().toString()),
            address = receiver.binding?.addressEditText?.text?.trim().toString(),
            notes = receiver.binding?.notesEditText?.text?.trim().toString()
        )
    }
}
