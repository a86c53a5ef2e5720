/*
 * Forwards a chooser pick by launching the fragment's result launcher with the target, the action
 * and the view model's current title.
 */
package app.signing.ui

import credential.ChooseTarget
import credential.ChooserAction
import credential.CredentialEvents

class ChooserResultHandler(private val receiver: CredentialUpdateFragment) : (ChooserAction, ChooseTarget) -> Unit {
    override fun invoke(action: ChooserAction, target: ChooseTarget) {
        receiver.resultLauncher.launch(CredentialEvents.UserNameChangedEvent(target, action, receiver.viewModel.title))
    }
}
