package app.editor.listeners

import com.zoho.sign.sdk.editor.ZSSDKEditorActivity

/**
 * The field-count sheet's confirm: sets the view model's two flags and sends the request (saveAsDraft(false)).
 */
class EditorStateReference(private val receiver: ZSSDKEditorActivity) : () -> Unit {
    override operator fun invoke() {
        receiver.editorViewModel.run {
            isInvalidResponse = true
            didOpenFailed = true
        }
        receiver.saveAsDraft(false)
    }
}
