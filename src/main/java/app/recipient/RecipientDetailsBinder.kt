/*
 * Copies a RecipientDetails value into the add-recipient form and sets hints, visibility and
 * enabled state from it and from the fragment's viewModel. Required-field hints change only when
 * the form isn't read-only. Host fields appear for hosts and for in-person signing, and the
 * delivery mode field is enabled only when the domain's sending options allow email plus SMS.
 */
package app.recipient

import androidx.core.view.isVisible
import com.zoho.sign.sdk.creator.model.RecipientDetails
import com.zoho.sign.sdk.extension.ActionType
import com.zoho.sign.sdk.extension.RecipientActionType
import com.zoho.sign.sdk.extension.orFalse
import com.zoho.sign.sdk.extension.getLanguagesWithEmoji
import com.zoho.sign.sdk.extension.getOrDefault

class RecipientDetailsBinder(
    private val fragment: AddRecipientFragment
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        // A null value throws here, so the observed data must be present.
        val details = (p1 as RecipientDetails?)!!
        fragment.binding?.apply {
            roleText.setText(details.role)
            recipientNameAutoTV.setText(details.recipientName)
            recipientEmailAutoTV.setText(details.recipientEmail)
            val context = fragment.requireContext()
            // Uses "en" as the default code, then shows the name of the first emoji language entry
            // with that code; a code not in that list shows "English".
            val languageCode = details.language.getOrDefault("en")
            val languages = context.getLanguagesWithEmoji().filter { lang ->
                lang.languageCode == languageCode
            }
            languageText.setText(if (languages.isNotEmpty()) languages[0].languageName else "English")
            phoneNumberText.setText(details.recipientPhoneNumber)
            countryCodeText.setText(details.recipientCountryCode)
            signingOrderText.setText(details.signingOrder.toString())

            if (!fragment.viewModel.isReadOnly) {
                // In-person signing marks the host fields as required, otherwise the recipient id is
                if (details.actionType.type == ActionType.INPERSONSIGN.type) {
                    recipientEmailTxtLayout.hint = fragment.getString(R.string.recipient_id)
                    hostEmailTxtLayout.hint = fragment.requiredLabel(fragment.getString(R.string.host_email_hint))
                    hostNameTxtLayout.hint = fragment.requiredLabel(fragment.getString(R.string.host_name_hint))
                } else {
                    recipientEmailTxtLayout.hint =
                        fragment.requiredLabel(fragment.getString(R.string.recipient_id))
                }
            }
            actionTypeText.setText(
                fragment.getString(details.actionType.displayName)
            )
            privateNotesText.setText(details.privateNotes)
            // The same condition controls the title, both host fields and the host values filled
            // below, so they appear and are filled together.
            hostDetailsTitle.isVisible = details.isHost || details.actionType == RecipientActionType.INPERSONSIGN
            hostEmailTxtLayout.isVisible =
                details.isHost || details.actionType == RecipientActionType.INPERSONSIGN
            hostNameTxtLayout.isVisible =
                details.isHost || details.actionType == RecipientActionType.INPERSONSIGN
            if (details.isHost || details.actionType == RecipientActionType.INPERSONSIGN) {
                hostNameEditTV.setText(details.inPersonName)
                hostEmailAutoTV.setText(details.inPersonEmail)
            }
            verificationTypeText.setText(details.verificationType.type.displayName)
            deliveryModeText.setText(details.deliveryMode.displayName)
            // The option and the delivery mode field both take their enabled state from the
            // domain's emailSms setting.
            emailSmsOption.isEnabled =
                fragment.viewModel.domainSendingOptions?.emailSms.orFalse()
            deliveryModeText.apply {
                isEnabled = fragment.viewModel.domainSendingOptions?.emailSms.orFalse()
                // The dropdown arrow is drawn only while the field is enabled; 0 leaves the other
                // sides without a drawable.
                setCompoundDrawablesRelativeWithIntrinsicBounds(
                    0,
                    0,
                    if (isEnabled) R.drawable.ic_dropdown else 0,
                    0
                )
            }
        }
    }
}
