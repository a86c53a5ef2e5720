/*
 * Decides what a tap on send does on the creator screen. Without a Wi-Fi or mobile connection it
 * only shows the no-network message. Otherwise it hides the keyboard and branches on the flipper's
 * displayed page. Page 0 checks the request summary and then, from view model flags, submits,
 * opens the send options sheet, or shows the self-sign or finalize prompt. Page 1 sorts and
 * validates the recipients, enforces authentication when the sending options require it, and
 * submits a finalized or regular request.
 */
package app.creator.observers

import android.view.View
import com.zoho.sign.sdk.R
import com.zoho.sign.sdk.creator.ZSSDKCreatorActivity
import com.zoho.sign.sdk.creator.model.RecipientDetails
import com.zoho.sign.sdk.extension.ActionType
import com.zoho.sign.sdk.extension.VerificationType
import com.zoho.sign.sdk.extension.orFalse
import com.zoho.sign.sdk.extension.getOrDefault
import com.zoho.sign.sdk.extension.hasWifiOrMobileConnection
import com.zoho.sign.sdk.extension.hideKeyboard
import com.zoho.sign.sdk.extension.showKeyboard
import com.zoho.sign.sdk.extension.showNoNetworkMessage
import com.zoho.sign.sdk.util.DialogUtils

internal class SendClickListener(private val activity: ZSSDKCreatorActivity) : View.OnClickListener {

    override fun onClick(v: View?) {
        if (!hasWifiOrMobileConnection()) {
            activity.showNoNetworkMessage()
        } else {
            activity.hideKeyboard()
            // Only pages 0 and 1 are handled; on any other displayed child the tap does nothing
            // after hiding the keyboard.
            when (activity.binding.flipper.displayedChild) {
                0 -> {
                    // A summary of only whitespace counts as empty, so it sets a field error
                    // instead of sending.
                    if (activity.binding.summaryInput.text?.trim()?.isNotEmpty() == true) {
                        // An error already showing on the summary field blocks sending and returns
                        // the keyboard to that field.
                        if (activity.binding.summaryInputLayout.isErrorEnabled) {
                            activity.binding.summaryInput.showKeyboard()
                        } else {
                            // With no uploaded document and no finalized state, reminders are
                            // switched on and the request is submitted without any sheet or
                            // prompt.
                            if (!activity.hasUploadedDocument() && !activity.viewModel.isFinalized) {
                                activity.viewModel.isReminderEnabled = true
                                activity.submitRequest()
                            } else {
                                // For a reassigned request the expiry flag takes priority and
                                // shows the self-sign prompt; if neither expiry nor reminders is
                                // enabled, the tap does nothing.
                                if (activity.viewModel.isReassigned) {
                                    if (activity.viewModel.isExpiryEnabled) {
                                        activity.showSelfSignPrompt()
                                    } else if (activity.viewModel.isReminderEnabled) {
                                        activity.submitRequest()
                                    }
                                } else {
                                    // The send options sheet opens only when all four flags are
                                    // false; DismissSendOptionsListener closes it, turns reminders
                                    // on and submits, so a later tap here goes straight to
                                    // submitRequest.
                                    if (!activity.viewModel.isFinalized && !activity.viewModel.isReminderEnabled && !activity.viewModel.isLocalOnly && !activity.viewModel.isSelfSigning) {
                                        activity.sendRequestOptionsBottomSheet.show()
                                    } else {
                                        if (activity.viewModel.isReminderEnabled) {
                                            activity.submitRequest()
                                        } else {
                                            // Reached with reminders off while the request is
                                            // finalized, local only or self signing, so the
                                            // finalize prompt decides what happens next.
                                            activity.showFinalizePrompt()
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        if (activity.viewModel.isFinalized) {
                            activity.binding.summaryInputLayout.error =
                                activity.getString(R.string.sdk_approve_message)
                        } else {
                            activity.binding.summaryInputLayout.error =
                                activity.getString(R.string.sdk_enter_request_summary)
                        }
                    }
                }

                1 -> {
                    // A null or empty recipient list makes the tap do nothing and shows no
                    // message.
                    if (!activity.viewModel.recipients.value.isNullOrEmpty()) {
                        // Validation runs on a copy sorted by RecipientSortComparator, so the
                        // checks on the first recipient or on neighbouring recipients depend on
                        // that order; the authentication check below reads the unsorted list.
                        val recipients = activity.viewModel.recipients.value?.sortedWith(
                            RecipientSortComparator()
                        ) ?: emptyList()
                        val isFinalized = activity.viewModel.isFinalized
                        val notifyRecipient = activity.binding.notifySwitch.isChecked
                        if (validateRecipients(recipients, isFinalized, notifyRecipient)) {
                            val enableMfa =
                                activity.viewModel.sendingOptions?.enforceAuthentication.orFalse()
                            var recipientWithoutAuth: RecipientDetails? = null
                            if (enableMfa) {
                                // With authentication enforced, the first recipient whose
                                // verification type matches NONE stops the send with a dialog, and
                                // nothing is submitted.
                                recipientWithoutAuth =
                                    activity.viewModel.recipients.value!!
                                        .firstOrNull { it.verificationType.type.type == VerificationType.NONE.type }
                                if (recipientWithoutAuth != null) {
                                    DialogUtils.showSimpleDialog(
                                        message = activity.resources.getString(R.string.sdk_validation_for_actiontype),
                                        fragmentManager = activity.supportFragmentManager
                                    )
                                }
                            }

                            if (recipientWithoutAuth == null) {
                                // An error on the name field blocks submission and reopens the
                                // keyboard on that field.
                                if (activity.binding.nameLayout.isErrorEnabled) {
                                    activity.binding.nameInput.showKeyboard()
                                } else {
                                    if (activity.viewModel.isFinalized) {
                                        activity.submitFinalizedRequest()
                                    } else {
                                        activity.submitRequest()
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    // Shows an error dialog and returns false when the recipient list can't be sent.
    private fun validateRecipients(
        recipients: List<RecipientDetails>,
        isFinalized: Boolean,
        notifyRecipient: Boolean
    ): Boolean {
        // Runs for finalized requests whichever branch follows. Any non-empty role held by two or
        // more recipients fails; with roles [A, B, A], the loop fails on reaching the first A
        // because its filter finds two matches.
        if (isFinalized) {
            for (recipient in recipients) {
                if (recipient.role.isNullOrEmpty()) {
                    continue
                }
                val duplicates = recipients.filter { it.role == recipient.role }
                if (duplicates.size > 1) {
                    DialogUtils.showSimpleDialog(
                        message = activity.getString(R.string.sdk_duplicate_role_label),
                        fragmentManager = activity.supportFragmentManager
                    )
                    return false
                }
            }
        }
        // With notify on, these checks take the place of the else branch, so no signer-type
        // requirement applies and a list that passes returns true at the end.
        if (notifyRecipient) {
            if (recipients.isNotEmpty()) {
                // Any signing order below 1 fails, and the dialog names the first such recipient;
                // with orders [1, 0, 2], it names the second.
                val invalidSigningOrder = recipients.filter { it.signingOrder < 1 }
                if (invalidSigningOrder.isNotEmpty()) {
                    DialogUtils.showSimpleDialog(
                        message = activity.getString(
                            R.string.sdk_validation_for_blank_signing_order,
                            invalidSigningOrder[0].recipientName
                        ),
                        fragmentManager = activity.supportFragmentManager
                    )
                    return false
                }
            }
            // The first recipient in sorted order may not have the VIEW action.
            if (recipients.isNotEmpty() && recipients[0].actionType.type.equals(ActionType.VIEW.type)) {
                DialogUtils.showSimpleDialog(
                    message = activity.getString(R.string.sdk_validation_for_blank_view_as_first_signer),
                    fragmentManager = activity.supportFragmentManager
                )
                return false
            }

            // Duplicates are found only between neighbours in sorted order, so [X, X] fails while
            // [X, Y, X] passes. In-person signers compare as empty strings, which never match and
            // also reset the previous values.
            var lastEmail = ""
            var lastName = ""
            for (recipient in recipients) {
                val isInPerson = recipient.actionType.type == ActionType.INPERSONSIGN.type
                val email = if (isInPerson) "" else recipient.recipientEmail.getOrDefault("")
                val name = if (isInPerson) "" else recipient.recipientName.getOrDefault("")
                // Email and name must both be non-empty and both equal the previous recipient's to
                // count as a duplicate.
                if (email.isNotEmpty() && lastEmail == email && name.isNotEmpty() && lastName == name) {
                    DialogUtils.showSimpleDialog(
                        message = String.format(
                            activity.getString(R.string.sdk_duplicate_label),
                            ZSSDKCreatorActivity.recipientLabel(recipient)
                        ),
                        fragmentManager = activity.supportFragmentManager
                    )
                    return false
                }
                lastEmail = email
                lastName = name
            }
        } else {
            // Without notify, duplicates are searched across the whole list, skipping in-person
            // signers and recipients that lack an email or a name.
            for (recipient in recipients) {
                if (recipient.actionType.type == ActionType.INPERSONSIGN.type) {
                    continue
                }
                if (recipient.recipientEmail.isNullOrEmpty() || recipient.recipientName.isNullOrEmpty()) {
                    continue
                }
                val duplicates = recipients.filter {
                    it.recipientName == recipient.recipientName &&
                            it.recipientEmail == recipient.recipientEmail &&
                            it.actionType.type != ActionType.INPERSONSIGN.type
                }
                // The filter includes the recipient itself, so a size above 1 means another
                // recipient shares its name and email.
                if (duplicates.size > 1) {
                    DialogUtils.showSimpleDialog(
                        message = String.format(
                            activity.getString(R.string.sdk_duplicate_label),
                            ZSSDKCreatorActivity.recipientLabel(recipient)
                        ),
                        fragmentManager = activity.supportFragmentManager
                    )
                    return false
                }
            }

            // At least one recipient must sign, sign in person or approve; a list with none of
            // these fails here.
            val signingEligible = recipients.filter {
                it.actionType.type == ActionType.SIGN.type
                        || it.actionType.type == ActionType.INPERSONSIGN.type
                        || it.actionType.type == ActionType.APPROVER.type
            }
            if (signingEligible.isNotEmpty()) {
                return true
            } else {
                DialogUtils.showSimpleDialog(
                    message = activity.getString(R.string.sdk_validation_for_blank_first_signer),
                    fragmentManager = activity.supportFragmentManager
                )
                return false
            }
        }
        return true
    }

}
