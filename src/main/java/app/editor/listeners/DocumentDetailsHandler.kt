/*
 * Reacts to loaded document details by titling the action bar with the request name. For requests
 * that are not hosted, it also shows the send-permission warning for the owner and may start a
 * document download. A null details value does nothing.
 */
package app.editor.listeners

import com.zoho.sign.sdk.editor.ZSSDKEditorActivity
import com.zoho.sign.sdk.extension.RequestStatus
import com.zoho.sign.sdk.extension.getOrDefault
import com.zoho.sign.sdk.network.domainmodel.DomainDocumentDetails

class DocumentDetailsHandler(
    private val activity: ZSSDKEditorActivity
) : Function1<DomainDocumentDetails?, Unit> {

    override fun invoke(details: DomainDocumentDetails?) {
        if (details != null) {
            activity.supportActionBar?.title = details.requestName

            activity.editorViewModel.apply {
                if (!isHostedRequest) {
                    activity.showSendPermissionWarning(details.ownerId.getOrDefault(""))

                    // This condition reduces to: download unless the request is a draft that has a
                    // payment field.
                    if (details.requestStatus == RequestStatus.DRAFT.status && !hasPaymentField() ||
                        details.requestStatus != RequestStatus.DRAFT.status
                    ) {
                        activity.downloadDocuments(false)
                    }
                }
            }
        }
    }
}
