/*
 * Handles the answer to the discard-changes dialog. On a positive click it may open the view
 * model's redirect URL in a custom tab, then closes the editor with RESULT_CANCELED; a negative
 * click does nothing.
 */
package app.editor.listeners

import android.app.Activity
import com.zoho.sign.sdk.editor.ZSSDKEditorActivity
import com.zoho.sign.sdk.util.DialogListener

internal class DiscardChangesDialogListener(private val activity: ZSSDKEditorActivity) :
    (DialogListener) -> Unit {
    override fun invoke(listener: DialogListener) {
        if (listener.isPositiveClicked) {
            activity.apply {
                // The redirect is followed only while isSignVisible is true and the URL is neither
                // null nor empty.
                if (editorViewModel.isSignVisible) {
                    val redirectValue = editorViewModel.redirectUrl
                    if (!redirectValue.isNullOrEmpty()) {
                        activity.openUrlInCustomTab(redirectValue)
                    }
                }
                setResult(Activity.RESULT_CANCELED)
                finish()
            }
        }
    }
}
