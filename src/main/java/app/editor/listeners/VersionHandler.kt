/*
 * Stores a loaded version's documents in the view model and titles the action bar with the first
 * document's name when the list is not empty. It then downloads the documents. A null version is
 * ignored.
 */
package app.editor.listeners

import com.zoho.sign.sdk.editor.ZSSDKEditorActivity
import com.zoho.sign.sdk.network.domainmodel.DomainVersion

class VersionHandler(private val activity: ZSSDKEditorActivity) : Function1<DomainVersion?, Unit> {
    override fun invoke(version: DomainVersion?) {
        if (version != null) {
            val viewModel = activity.editorViewModel
            viewModel.setDocuments(version.documentList)
            val documents = version.documentList
            if (documents.isNotEmpty()) {
                val firstDocument = documents[0]
                activity.supportActionBar?.title = firstDocument.documentName
            }

            activity.downloadDocuments(false)
        }
    }
}
