/*
 * Works out a typed name and sends it, with the given chooser action and target, as a
 * user-name-changed event through the editor's document picker launcher. In hosted signing the
 * name comes from the current user's profile. Otherwise it is the signer name, but only once the
 * recipient has signed. In every other case it is an empty string.
 */
package app.editor.listeners

import credential.ChooseTarget
import credential.ChooserAction
import com.zoho.sign.sdk.editor.ZSSDKEditorActivity
import com.zoho.sign.sdk.extension.getOrDefault
import credential.CredentialEvents

class CurrentUserNameFunction(private val receiver: ZSSDKEditorActivity) : (ChooserAction, ChooseTarget) -> Unit {

    override operator fun invoke(action: ChooserAction, target: ChooseTarget) {
        val editorViewModel = receiver.editorViewModel

        var typedName = ""
        if (editorViewModel.isHostedSigning) {
            val firstName = editorViewModel.currentUser?.userProfile?.firstName.getOrDefault("")
            val lastName = editorViewModel.currentUser?.userProfile?.lastName.getOrDefault("")
            // Trimming drops the joining space when one part is missing, so a profile with only a
            // first name yields just that first name.
            typedName = "$firstName $lastName".trim()

        } else {
            if (editorViewModel.isRecipientSigned){
                typedName = editorViewModel.signerName
            }
        }
        val event = CredentialEvents.UserNameChangedEvent(target, action, typedName)
        receiver.documentPickerLauncher.launch(event)
    }

}
