/*
 * Applies a chosen recipient action to the recipient details in the view model, acting as a
 * function object the fragment can hand out as a callback. Each call rebuilds the details from the
 * current text fields, so typing that has not been saved survives the change.
 */
package app.recipient

import com.zoho.sign.sdk.extension.RecipientActionType
import com.zoho.sign.sdk.extension.parseIntOrDefault

class RecipientActionUpdater(private val receiver: AddRecipientFragment) : (RecipientActionType) -> Unit {
    override fun invoke(selected: RecipientActionType) {
        // If recipientDetails holds no value, copy is skipped and null is written back. Otherwise
        // isInPersonSign is set true only for INPERSONSIGN, so choosing any other action clears
        // it.
        val liveData = receiver.getViewModel().recipientDetails
        // Keep the current form input while applying the selected action
        liveData.value = liveData.value?.copy(
            name =  receiver.binding?.nameEditText?.text?.trim().toString(),
            jobTitle = receiver.binding?.jobTitleEditText?.text?.trim().toString(),
            email = receiver.binding?.emailEditText?.text?.trim().toString(),
            actionType = selected,
            company =  receiver.binding?.companyEditText?.text?.trim().toString(),
            phone = receiver.binding?.phoneEditText?.text?.trim().toString(),
            order = parseIntOrDefault(-1, receiver.binding?.orderEditText?.text?.trim().toString()),
            address = receiver.binding?.addressEditText?.text?.trim().toString(),
            notes = receiver.binding?.notesEditText?.text?.trim().toString(),
            isInPersonSign = selected == RecipientActionType.INPERSONSIGN
        )
    }
}
