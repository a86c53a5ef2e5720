/*
 * Fills the creator form from loaded document details and copies the matching values into the view
 * model. Null details leave both the form and the view model untouched. Text fields are set first,
 * the keyboard is then hidden, and view model state is updated last.
 */
package app.creator.observers

import android.view.View
import com.zoho.sign.sdk.creator.ZSSDKCreatorActivity
import com.zoho.sign.sdk.extension.RequestStatus
import com.zoho.sign.sdk.extension.hideKeyboard
import com.zoho.sign.sdk.extension.intOrDefault
import com.zoho.sign.sdk.network.domainmodel.DomainDocumentDetails
import com.zoho.sign.sdk.network.domainmodel.asRecipientDetailsModel

class DocumentDetailsBinder(
    private val activity: ZSSDKCreatorActivity
) : (DomainDocumentDetails?) -> Unit {
    override fun invoke(details: DomainDocumentDetails?) {
        with(activity) {
            details?.let {
                binding.apply {
                    summaryInput.setText(it.requestName)

                    emailInput.setText(it.description)

                    // Strip HTML tags from the notes
                    phoneInput.setText(it.notes.let { note ->
                        note?.run {
                            // The non-greedy pattern removes each tag on its own, so "<b>Hi</b>
                            // there" becomes "Hi there". Empty notes are kept as they are, and
                            // null notes stay null.
                            if (isNotEmpty()) {
                                replace(
                                    Regex("\\<.*?\\>"),
                                    ""
                                )
                            } else note
                        }
                    })

                    // Recipients can be added only when the status is not IN_PROGRESS, and the
                    // same test enables notifySwitch below.
                    addRecipientGroup.visibility = if (it.requestStatus != RequestStatus.IN_PROGRESS.status) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                    notifySwitch.apply {
                        isEnabled = it.requestStatus != RequestStatus.IN_PROGRESS.status
                        // For an IN_PROGRESS request the switch still shows isSequential but
                        // cannot be changed.
                        isChecked = it.isSequential
                    }
                    itemDetails.toggleSwitch.isChecked = it.isEmailReminder
                    // Expiration days and reminder period are shown as text through
                    // intOrDefault(0).
                    nameInput.setText(it.expirationDays.intOrDefault(0).toString())
                    addressInput.setText(it.reminderPeriod.intOrDefault(0).toString())
                    hideKeyboard()
                }
                viewModel.apply {
                    this.isReminderEnabled = it.isSelfSign
                    selectedRequestId.value = it.validity
                    // A null folder or type id clears the value. Otherwise the id is resolved
                    // through findRequestFolder or findRequestType.
                    requestFolder.value = it.folderId?.let { folderId -> findRequestFolder(folderId) }
                    requestType.value = it.requestTypeId?.let { requestTypeId -> findRequestType(requestTypeId) }
                    // Recipients are rebuilt from the request's actions, converted to recipient
                    // details.
                    setRecipients(it.actions.asRecipientDetailsModel())
                }
            }
        }
    }

}
