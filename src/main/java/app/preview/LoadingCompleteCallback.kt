/*
 * Forwards to previewCallbacks.onResume with the offline activity; PreviewJsInterface runs it when
 * the page reports that loading has finished.
 */
package app.preview

import com.zoho.editor.preview.PreviewOfflineActivity

class LoadingCompleteCallback(
    private val previewCallbacks: SessionListener,
    private val activity: PreviewOfflineActivity
) : () -> Unit {

    override fun invoke() {
        previewCallbacks.onResume(activity)
    }
}
