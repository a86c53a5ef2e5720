/*
 * Titles the action bar with the template name and shows the send-permission warning for the
 * owner. It downloads documents only when the view model reports no payment field.
 */
package app.editor.listeners

import com.zoho.sign.sdk.editor.ZSSDKEditorActivity
import com.zoho.sign.sdk.network.domainmodel.DomainTemplateDetails

class TemplateDetailsHandler(private val activity: ZSSDKEditorActivity) : Function1<DomainTemplateDetails, Unit> {
    override fun invoke(details: DomainTemplateDetails) {
        activity.supportActionBar?.title = details.templateName
        val viewModel = activity.editorViewModel
        activity.showSendPermissionWarning(details.ownerId)
        if (!viewModel.hasPaymentField()) {
            activity.downloadDocuments(false)
        }
    }
}
