/*
 * Handles the editor's send action. After the expiry and field checks, it opens signing for hosted
 * requests, sends the request and shows the recipient fields sheet, saves a draft, or lists the
 * recipients who still lack fields. Field counts per recipient are built once and shared by every
 * branch. Alerts go through signUtils, and a ZSSDKFailureException raised anywhere in the checks
 * ends the click with an error dialog.
 */
package app.editor.listeners

import android.view.View
import com.zoho.sign.sdk.R
import com.zoho.sign.sdk.editor.ZSSDKEditorActivity
import com.zoho.sign.sdk.exception.ZSSDKFailureException
import com.zoho.sign.sdk.extension.ActionType
import com.zoho.sign.sdk.extension.orFalse
import com.zoho.sign.sdk.extension.getOrDefault
import com.zoho.sign.sdk.extension.getStringArrayList
import com.zoho.sign.sdk.network.domainmodel.isDocumentDraftAllowed
import com.zoho.sign.sdk.network.domainmodel.isDocumentSendAllowed
import app.signing.EditorViewModel
import app.signing.ui.RecipientListDialog

class SendClickListener(
    private val activity: ZSSDKEditorActivity
) : View.OnClickListener {
    override fun onClick(view: View) {
        // An expired request is handed to onRequestExpired before any validation runs.
        if (activity.editorViewModel.isRequestExpired) {
            activity.onRequestExpired()
            return
        }
        try {
            activity.validateFields()
            val editorViewModel = activity.editorViewModel
            val recipients = editorViewModel.recipientList
            // With no recipients the click stops after an alert, before the counts are built.
            if (recipients.isEmpty()) {
                activity.signUtils.showAlertDialog(
                    context = activity, isSecondaryBtnVisible = false,
                    message = activity.getString(R.string.valPlzAddRecipient),
                    fragmentManager = activity.getSupportFragmentManager()
                )
                return
            }
            val isHostedRequest = editorViewModel.isHostedSigning
            val signUtils = activity.signUtils
            val recipientActionCount = editorViewModel.buildFieldRowCounts()
            // Hosted requests skip the signing order, permission and draft logic. They continue
            // only when every recipient is filled: they go straight on when no filtered cloud
            // provider exists and offer a sign-via sheet otherwise.
            if (isHostedRequest) {
                if (editorViewModel.isAllRecipientsFilled) {
                    activity.dismissVisibleSignatureFragment()
                    val providers = activity.editorViewModel.getFilteredCloudProviders()
                    if (providers.isEmpty()) {
                        activity.proceedWithoutCloudProvider()
                    } else {
                        activity.showSignViaBottomSheet()
                    }
                } else {
                    signUtils.showAlertDialog(
                        context = activity, isSecondaryBtnVisible = false,
                        message = signUtils.getFormattedString(
                            R.string.field_editor_add_fields_to_send,
                            EditorViewModel.getPendingRecipientNames(
                                recipientActionCount
                            ).getOrDefault("")
                        ),
                        fragmentManager = activity.getSupportFragmentManager()
                    )
                }
                return
            }
            editorViewModel.updateSigningOrder()
            // Entered when all recipients are filled or isLoading is false, so the pending-fields
            // alert below shows only when both tests fail.
            if (editorViewModel.isAllRecipientsFilled || !editorViewModel.isLoading) {
                // Permission is checked against the document owner's id, or an empty string if
                // there is none; with no current user, orFalse turns the null result into false.
                val isDocumentSendAllowed = editorViewModel.currentUser?.isDocumentSendAllowed(
                    editorViewModel.documentDetails?.ownerId.getOrDefault("")
                )
                if (isDocumentSendAllowed.orFalse()) {
                    editorViewModel.isLoading = false
                    // Counts are stored on the view model before postSignData is called with the
                    // resources' string list.
                    editorViewModel.fieldRowCounts = recipientActionCount
                    activity.editorViewModel.postSignData(
                        activity.resources.getStringArrayList()
                    )
                    // The tag lookup keeps a second recipient fields sheet from being added while
                    // one is already registered.
                    if (activity.getSupportFragmentManager().findFragmentByTag("fields_count_bottom_sheet") == null) {
                        activity.getSupportFragmentManager()
                            .let { manager ->
                                RecipientListDialog().show(manager, "fields_count_bottom_sheet")
                            }
                    }
                } else {
                    val isDocumentDrafts = editorViewModel.currentUser?.isDocumentDraftAllowed(
                        editorViewModel.documentDetails?.ownerId.getOrDefault("")
                    )
                    // Without send permission the request is saved as a draft when drafts are
                    // allowed; when neither is allowed the click ends with nothing shown.
                    if (isDocumentDrafts.orFalse()) {
                        editorViewModel.isLoading = false
                        activity.saveAsDraft(true)
                    }
                }
                return
            }
            editorViewModel.isLoading = false
            val pendingRecipientNames = EditorViewModel.getPendingRecipientNames(recipientActionCount)
            var pendingRecipientEmails: String? = null
            // Approvers are skipped, and every other recipient with zero fields adds its email,
            // comma-joined without spaces: counts e1:0, e2:2, e3:0 give "e1,e3".
            for (recipient in recipientActionCount) {
                if (recipient.actionType == ActionType.APPROVER.type) {
                    continue
                }
                val count = recipient.count
                val email = recipient.recipientEmail
                if (count == 0) {
                    pendingRecipientEmails = if (pendingRecipientEmails == null) {
                        email
                    } else {
                        "$pendingRecipientEmails,$email"
                    }
                }
            }
            // The emails are wrapped in parentheses and appended straight after the names, as
            // "names(e1,e3)"; with none left the names stand alone.
            val suffix = if (pendingRecipientEmails.isNullOrBlank()) {
                ""
            } else {
                "($pendingRecipientEmails)"
            }
            signUtils.showAlertDialog(
                context = activity, isSecondaryBtnVisible = false,
                message = signUtils.getFormattedString(
                    R.string.field_editor_add_fields_to_send,
                    "$pendingRecipientNames$suffix"
                ),
                fragmentManager = activity.getSupportFragmentManager()
            )
        } catch (e: ZSSDKFailureException) {
            activity.signUtils.showErrorDialog(
                activity,
                e,
                fragmentManager = activity.getSupportFragmentManager()
            )
        }
    }
}
