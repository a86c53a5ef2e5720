/*
 * Applies observed document details to the editor: sets the title, picks the attachment menu
 * item's visibility, and then starts a document download. The sign and action menu items are
 * hidden once the first action is finished, or when the document id equals the in-person-sign
 * action value. The input arrives untyped and is cast to the details type. A finished status is
 * also copied into the request status held by the document view model.
 */
package app.editor.listeners

import com.zoho.sign.sdk.editor.ZSSDKEditorActivity
import com.zoho.sign.sdk.extension.ActionStatus
import com.zoho.sign.sdk.extension.RequestStatus
import com.zoho.sign.sdk.network.domainmodel.DomainDocumentDetails

/**
 * Updates the editor title and menu items from the loaded document details.
 */
class EditorStatusUpdater(private val activity: ZSSDKEditorActivity) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        // The observed value is always the held DomainDocumentDetails.
        val details = value as DomainDocumentDetails
        activity.supportActionBar?.title = details.requestName
        val viewModel = activity.editorViewModel
        if (details.actions.isNotEmpty()) {
            // Unlike EditorStatusHandler, the item also stays hidden while visible sign is active.
            activity.attachmentMenuItem?.isVisible = details.isManualSigningAllowed && details.requestStatus == RequestStatus.IN_PROGRESS.status && !viewModel.paymentDetails.hasPayment && !viewModel.isVisibleSignActive()
            if (details.actions.isNotEmpty()) {
                val action = details.actions[0]
                val actionStatus = action.actionStatus
                val isSigned = actionStatus == ActionStatus.SIGNED.action ||
                        actionStatus == ActionStatus.REJECTED.action ||
                        actionStatus == ActionStatus.FORWARDED.action ||
                        actionStatus == ActionStatus.MANUAL_SIGNING_WAITING_FOR_APPROVAL.action ||
                        actionStatus == ActionStatus.MANUALLY_SIGNED.action ||
                        actionStatus == ActionStatus.OFFLINE_SIGNED.action
                if (isSigned) {
                    activity.attachmentMenuItem?.isVisible = false
                    // The action is finished: hide the action menu items and store the new status
                    activity.updateSignMenuItems(false)
                    activity.updateActionMenuItems(false)
                    // Skipped when the document view model holds no details.
                    activity.getDocumentViewModel().documentDetails.value?.requestStatus = actionStatus
                } else if (viewModel.documentId == ActionStatus.IN_PERSON_SIGN.action) {
                    activity.updateSignMenuItems(false)
                    activity.updateActionMenuItems(false)
                }
            }
        }
        activity.downloadDocuments(false)
    }
}
