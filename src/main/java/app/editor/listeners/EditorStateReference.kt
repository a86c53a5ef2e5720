package app.editor.listeners

import com.zoho.sign.sdk.editor.ZSSDKEditorActivity

/**
 * Marks the editor's open as failed and hides the loading indicator.
 */
class EditorStateReference(private val receiver: ZSSDKEditorActivity) : () -> Unit {
    override operator fun invoke() {
        receiver.editorViewModel.run {
            isInvalidResponse = true
            didOpenFailed = true
        }
        receiver.setLoadingVisible(false)
    }
}
