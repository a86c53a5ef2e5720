/*
 * Fades the editor's pageHint card to transparent over one second, then runs ViewHidingRunnable on
 * it as the animator's end action.
 */
package app.editor.listeners

import com.zoho.sign.sdk.editor.ZSSDKEditorActivity

class FadeOutCardRunnable(
    private val activity: ZSSDKEditorActivity
) : Runnable {
    override fun run() {
        val cardView = activity.editorBinding.pageHint
        cardView
            .animate()
            .alpha(0f)
            .setDuration(1000)
            .withEndAction(
                ViewHidingRunnable(
                    cardView
                )
            )
            .start()
    }
}
