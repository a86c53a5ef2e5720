/*
 * Handles the save and back buttons of the add-recipient screen. In mode 0 a click runs isValid,
 * which checks the form fields in a fixed order that depends on the mode (embedded or not,
 * in-person or not). The first failing field's layout gets an error and the keyboard is raised on
 * it. Only a form that passes reaches saveRecipient, which copies the trimmed field texts into the
 * RecipientDetails from the view model and hands it to the fragment's recipientSelectionListener.
 * In mode 0 the fragment is cast to AddRecipientFragment, so it must be one.
 */
package app.recipient

import android.view.View
import androidx.fragment.app.s_2
import com.zoho.sign.sdk.R
import com.zoho.sign.sdk.creator.model.RecipientDetails
import com.zoho.sign.sdk.extension.DeliveryModeType
import com.zoho.sign.sdk.extension.RecipientActionType
import com.zoho.sign.sdk.extension.VerificationType
import com.zoho.sign.sdk.extension.getActionTypeOrDefault
import com.zoho.sign.sdk.extension.isValidEmail
import com.zoho.sign.sdk.extension.parseIntOrDefault
import com.zoho.sign.sdk.extension.showKeyboard
import com.zoho.sign.sdk.extension.showKeyboardForFragment
import java.util.Locale

// Mode 0 validates and saves the recipient form; any other mode navigates back.
class RecipientSaveClickListener(private val fragment: s_2, private val mode: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                val fragment = fragment as AddRecipientFragment
                // Saving never runs when validation fails, because the failing field already shows
                // its error and has the keyboard.
                if (!isValid(fragment)) return
                saveRecipient(fragment)
            }
            else -> {
                fragment.requireActivity().onBackPressedDispatcher.c()
            }
        }
    }

    /**
     * Returns true when the form may be saved. Checks stop at the first failure, so each click
     * marks at most one field. Embedded forms let the role text stand in for the email and name,
     * while non-embedded forms require the email and name.
     */
    private fun isValid(fragment: AddRecipientFragment): Boolean {
        if (fragment.viewModel.isEmbed) {
            // Embedded in-person signing needs only one of the role or host email fields to be
            // filled in.
            if ((fragment.viewModel.recipientDetails.d() as? RecipientDetails)?.actionType.getActionTypeOrDefault() == RecipientActionType.INPERSONSIGN) {
                if (fragment.binding?.roleEditTV?.text.toString().trim().isNotEmpty() || fragment.binding?.hostEmailAutoTV?.text.toString().trim().isNotEmpty()) {
                    return true
                }
                fragment.binding?.roleLayout?.error = fragment.getString(R.string.zs_error_inperson_field)
                fragment.binding?.let { fragment.showKeyboardForFragment(it.roleEditTV) }
                return false
            }

            val recipientEmail = fragment.binding?.recipientEmailAutoTV?.text.toString().trim()
            val recipientName = fragment.binding?.recipientNameAutoTV?.text.toString().trim()
            val privateAnnotation = fragment.binding?.roleEditTV?.text.toString().trim()
            val signingOrder = fragment.binding?.signingOrderEditTV?.text.toString().trim()

            // A stored signing order of -1 means the order field may stay empty. Any other value,
            // including missing details, makes an empty order field an error.
            val orderChange = (fragment.viewModel.recipientDetails.d() as? RecipientDetails)?.signingOrder == -1

            if (!orderChange && signingOrder.isEmpty()) {
                fragment.binding?.signingOrderLayout?.error = fragment.getString(R.string.zs_error_order)
                fragment.binding?.let { fragment.showKeyboardForFragment(it.signingOrderEditTV) }
                return false
            }

            // The form is accepted when the role text is filled, or when the email is valid and a
            // name is given. For example, an empty role, a valid email and the name "Ann" pass
            // here.
            if (privateAnnotation.isNotEmpty() || (recipientEmail.isNotEmpty() && recipientEmail.isValidEmail() && recipientName.isNotEmpty())) {
                return true
            }

            when{
                // With neither a role nor a usable email, the error goes on the role layout.
                privateAnnotation.isEmpty() && (recipientEmail.isEmpty() || !recipientEmail.isValidEmail()) -> {
                    fragment.binding?.roleLayout?.error = fragment.getString(R.string.zs_error_field)
                    fragment.binding?.let { fragment.showKeyboardForFragment(it.roleEditTV) }
                }

                privateAnnotation.isNotEmpty() || recipientEmail.isEmpty() || !recipientEmail.isValidEmail() || recipientName.isNotEmpty() -> {
                    return true
                }

                else -> {
                    // This branch is reached when the role is empty and the email is valid but the
                    // name is empty, so the error asks for the recipient name.
                    fragment.binding?.recipientNameLayout?.error = fragment.getString(R.string.zs_error_recipient_name)
                    fragment.binding?.let { fragment.showKeyboardForFragment(it.recipientNameAutoTV) }
                }
            }
            return false
        } else {
            if ((fragment.viewModel.recipientDetails.d() as? RecipientDetails)?.actionType.getActionTypeOrDefault() == RecipientActionType.INPERSONSIGN) {
                // Without a binding there is nothing to check, so the form counts as valid.
                val binding = fragment.binding ?: return true

                val nameText = binding.recipientNameAutoTV.text.toString().trim()
                val recipientName = binding.recipientNameLayout
                if (nameText.isEmpty()) {
                    recipientName.error = fragment.getString(R.string.zs_recipient_name_required)
                    fragment.showKeyboardForFragment(binding.recipientNameAutoTV)
                    return false
                }

                // For in-person signing, the host email field supplies the email that is validated
                // here and later matched against the recipient list.
                val recipientEmail = binding.hostEmailAutoTV
                val emailText = recipientEmail.text.toString().trim()
                val inpersonEmail = binding.hostEmailLayout
                if (emailText.isEmpty() || !recipientEmail.text.isValidEmail()) {
                    inpersonEmail.error = fragment.getString(R.string.zs_email_required)
                    fragment.showKeyboardForFragment(recipientEmail)
                    return false
                }

                val inPersonName = binding.hostNameEditTV
                val inPersonNameT = binding.hostNameLayout
                if (inPersonName.text.toString().trim().isEmpty()) {
                    inPersonNameT.error = fragment.getString(R.string.zs_in_person_name_required)
                    fragment.showKeyboardForFragment(inPersonName)
                    return false
                }

                // The host email must match the email of a recipient already in
                // viewModel.recipients, compared case-insensitively after trimming. An empty or
                // null list always fails with the add-recipient error.
                val recipients = fragment.viewModel.recipients
                if (!recipients.isNullOrEmpty()) {
                    for (recipient in recipients) {
                        if (recipient.email.lowercase(Locale.getDefault())
                            == recipientEmail.text.toString().trim().lowercase(Locale.getDefault())
                        ) {
                            return true
                        }
                    }
                }

                inpersonEmail.error = fragment.getString(R.string.zs_error_add_recipient_for_inperson_name)
                fragment.showKeyboardForFragment(recipientEmail)
                return false
            } else {
                val binding = fragment.binding
                // For non-embedded, non-in-person forms, the email is checked first, then the
                // name, then the signing order.
                if (binding?.recipientEmailAutoTV?.text.toString().trim().isEmpty() || !binding?.recipientEmailAutoTV?.text.isValidEmail()) {
                    binding?.recipientEmailLayout?.error = fragment.getString(R.string.zs_error_recipient_email)
                    binding?.let { fragment.showKeyboardForFragment(it.recipientEmailAutoTV) }
                    return false
                } else if (binding?.recipientNameAutoTV?.text.toString().trim().isEmpty()) {
                    binding?.recipientNameLayout?.setError(fragment.getString(R.string.zs_recipient_name_required))
                    binding?.let { fragment.showKeyboardForFragment(it.recipientNameAutoTV) }
                    return false
                } else {
                    val recipientDetails = fragment.viewModel.recipientDetails.d() as? RecipientDetails
                    // The same signing-order rule as the embedded branch applies: only a stored
                    // order of -1 lets the field stay empty.
                    if (recipientDetails?.signingOrder != -1 && binding?.signingOrderEditTV?.text?.trim().toString().isEmpty()) {
                        binding?.signingOrderLayout?.setError(fragment.getString(R.string.zs_error_order))
                        binding?.let { fragment.showKeyboardForFragment(it.signingOrderEditTV) }
                        return false
                    } else {
                        val rD = fragment.viewModel.recipientDetails.d() as? RecipientDetails
                        // When delivery includes SMS or verification is by SMS, the result comes
                        // from fragment.validateFields(); otherwise the form passes.
                        if (rD?.deliveryMode == DeliveryModeType.EMAIL_SMS || rD?.verificationType?.type == VerificationType.SMS) {
                            return fragment.validateFields()
                        }
                        return true
                    }
                }
            }
        }

    }

    /**
     * Before anything is written, a layout that still shows an error stops the save and gets the
     * keyboard. These are the email or name layouts when not embedded and the private note in
     * either mode, and the first of these in that order wins.
     */
    private fun saveRecipient(fragment: AddRecipientFragment) {
        var shouldReturn = false
        if (fragment.binding != null) {
            if (!fragment.viewModel.isEmbed && fragment.binding!!.recipientEmailLayout.isErrorEnabled) {
                fragment.binding!!.recipientEmailAutoTV.showKeyboard()
                shouldReturn = true
            } else if (!fragment.viewModel.isEmbed && fragment.binding!!.recipientNameLayout.isErrorEnabled) {
                fragment.binding!!.recipientNameAutoTV.showKeyboard()
                shouldReturn = true
            }else if (fragment.binding!!.privateNoteLayout.isErrorEnabled) {
                fragment.binding!!.privateNoteEditTV.showKeyboard()
                shouldReturn = true
            }
        }

        val viewModel = fragment.viewModel

        // Each field is trimmed and written into the stored RecipientDetails. If the details are
        // missing or not a RecipientDetails, nothing is written and the listener is not called.
        if (!shouldReturn) {
            (viewModel.recipientDetails.d() as? RecipientDetails)?.apply {
                privateNotes = fragment.binding?.privateNoteEditTV?.text?.trim().toString()
                // verifyRecipient is true for every verification type other than NONE, including a
                // null type. host is true only for in-person signing.
                verifyRecipient = verificationType?.type != VerificationType.NONE
                host = actionType == RecipientActionType.INPERSONSIGN
                recipientPhoneNumber = fragment.binding?.recipientPhoneEditTV?.text?.trim().toString()
                recipientEmail = fragment.binding?.recipientEmailAutoTV?.text?.trim().toString()
                recipientName = fragment.binding?.recipientNameAutoTV?.text?.trim().toString()
                inPersonEmail = fragment.binding?.hostEmailAutoTV?.text?.trim().toString()
                inPersonName = fragment.binding?.hostNameEditTV?.text?.trim().toString()
                // The order text is parsed with -1 passed as the default value; for example, "3"
                // gives 3.
                signingOrder = parseIntOrDefault(-1, fragment.binding?.signingOrderEditTV?.text?.trim().toString())
                role = fragment.binding?.roleEditTV?.text?.trim().toString()
                // The listener receives the view model's index together with the updated details,
                // and g() is then called on the fragment.
                fragment.recipientSelectionListener?.onRecipientSelected(viewModel.index, this)
                fragment.g()
            }
        }

    }

}
