/*
 * Applies a chosen verification type to the recipient details while keeping the current form
 * input. For SMS it then asks the fragment to validate its fields.
 */
package app.recipient

import com.zoho.sign.sdk.extension.VerificationType
import com.zoho.sign.sdk.extension.parseIntOrDefault
import com.zoho.sign.sdk.network.domainmodel.DomainVerificationType

class RecipientVerificationUpdater(private val receiver: AddRecipientFragment) : (DomainVerificationType) -> Unit {
    override fun invoke(type: DomainVerificationType) {
        // The text fields are read once, at the moment of selection, and written together with the
        // new type in a single LiveData update.
        val liveData = receiver.getViewModel().recipientDetails
        // Keep the current form input while applying the selected verification type
        liveData.value = liveData.value?.copy(
            name = receiver.binding?.nameEditText?.text?.trim().toString(),
            jobTitle = receiver.binding?.jobTitleEditText?.text?.trim().toString(),
            email = receiver.binding?.emailEditText?.text?.trim().toString(),
            company = receiver.binding?.companyEditText?.text?.trim().toString(),
            phone = receiver.binding?.phoneEditText?.text?.trim().toString(),
            order = parseIntOrDefault(-1, receiver.binding?.orderEditText?.text?.trim().toString()),
            address = receiver.binding?.addressEditText?.text?.trim().toString(),
            notes = receiver.binding?.notesEditText?.text?.trim().toString(),
            verificationType = type
        )
        // Validation runs only after the new value has been written, and only for SMS. Any other
        // verification type skips it.
        if (type.type == VerificationType.SMS) {
            receiver.validateFields()
        }
    }
}
