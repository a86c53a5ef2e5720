/*
 * Answers the exit confirmation: a positive click saves the template, and a negative click clears
 * the isBackPressed flag and replays the back press through the dispatcher.
 */
package app.editor.listeners

import com.zoho.sign.sdk.editor.ZSSDKEditorActivity
import com.zoho.sign.sdk.util.DialogListener

internal class ExitConfirmDialogListener(private val activity: ZSSDKEditorActivity) :
    (DialogListener) -> Unit {
    override fun invoke(listener: DialogListener) {
        if (listener.isPositiveClicked) {
            activity.saveTemplate()
        } else {
            activity.editorViewModel.isBackPressed = false
            activity.onBackPressedDispatcher.onBackPressed()
        }
    }
}
