/*
 * Handles the confirmation dialog's result: a positive click saves the work as a draft; otherwise
 * the stamp requirement is cleared and the activity navigates back.
 */
package app.editor.listeners

import com.zoho.sign.sdk.editor.ZSSDKEditorActivity
import com.zoho.sign.sdk.util.DialogListener

class DialogConfirmFunction(val activity: ZSSDKEditorActivity) :
    Function1<DialogListener, Unit> {
    override fun invoke(dialogListener: DialogListener) {
        if (dialogListener.isPositiveClicked) {
            activity.saveAsDraft(true)
        } else {
            activity.editorViewModel.isStampRequired = false
            activity.onBackPressedDispatcher.onBackPressed()
        }
    }
}
