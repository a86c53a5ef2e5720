/*
 * A no-argument callback that dismisses the progress dialog through the editor's fragment manager,
 * then finishes the editor activity.
 */
package app.editor.listeners

import app.signing.DocumentDownloadViewModel
import com.zoho.sign.sdk.editor.ZSSDKEditorActivity

/**
 * Dismisses the progress dialog and closes the editor.
 */
internal class DismissFragmentAction(private val controller: DocumentDownloadViewModel, private val activity: ZSSDKEditorActivity) : () -> Unit {
    override fun invoke() {
        controller.resourceProvider.dismissProgressDialog(activity.supportFragmentManager)
        activity.finish()
    }
}
