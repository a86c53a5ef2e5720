/*
 * Passes a credential result to the editor view model by setting it on credentialEvents with
 * setValue, where anything observing that value receives it.
 */
package app.editor.listeners

import com.zoho.sign.sdk.editor.ZSSDKEditorActivity
import credential.CredentialEvents
import androidx.activity.result.ActivityResultCallback

class CredentialResultCallback(private val activity: ZSSDKEditorActivity) : ActivityResultCallback<CredentialEvents.CredentialResult> {
    override fun onActivityResult(result: CredentialEvents.CredentialResult) {
        activity.editorViewModel.credentialEvents.setValue(result)

    }
}
