package app.editor.listeners

import com.zoho.sign.sdk.editor.ZSSDKEditorActivity
import credential.CredentialEvents
import result.ResultCallback

class CredentialResultCallback(private val activity: ZSSDKEditorActivity):ResultCallback {
    override fun onResult(result: Any?) {
        // Throws ClassCastException if the result is null or of any other type.
        val data = result as CredentialEvents.CredentialResult
        activity.editorViewModel.eventStream.publish(data)

    }
}
