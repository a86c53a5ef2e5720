/*
 * Applies loaded document details to the editor when invoked with them: the title takes the
 * request name, the attachment menu item is shown or hidden, and a document download is then
 * started. The item is shown only for an in-progress request that allows manual signing and has no
 * payment. It is hidden again when the first action's status is one of the five checked statuses.
 */
package app.editor.listeners

import com.zoho.sign.sdk.editor.ZSSDKEditorActivity
import com.zoho.sign.sdk.extension.ActionStatus
import com.zoho.sign.sdk.extension.RequestStatus
import com.zoho.sign.sdk.network.domainmodel.DomainDocumentDetails

/**
 * Updates the editor title and the menu item visibility from the loaded document details.
 */
class EditorStatusHandler(private val activity: ZSSDKEditorActivity) : (DomainDocumentDetails) -> Unit {
    override fun invoke(it: DomainDocumentDetails) {
        activity.supportActionBar?.title = it.requestName
        val viewModel = activity.editorViewModel
        
        if (it.actions.isNotEmpty()) {
            activity.attachmentMenuItem?.isVisible = it.isManualSigningAllowed && it.requestStatus == RequestStatus.IN_PROGRESS.status && !viewModel.paymentDetails.hasPayment
            if (it.actions.isNotEmpty()) {
                val action = it.actions[0]
                val actionView = action.actionStatus
                if ((actionView == ActionStatus.SIGNED.action
                        || actionView == ActionStatus.REJECTED.action
                        || actionView == ActionStatus.FORWARDED.action
                        || actionView == ActionStatus.MANUAL_SIGNING_WAITING_FOR_APPROVAL.action
                        || actionView == ActionStatus.MANUALLY_SIGNED.action
                       )) {
                    activity.attachmentMenuItem?.isVisible = false
                }
            }
        }
        // Runs on every call, even when the details carry no actions and the menu item is left
        // untouched.
        activity.downloadDocuments(false)
    }
}
