/*
 * Deferred action that, when invoked, launches the given intent through the editor activity's
 * intentLauncher.
 */
package app.editor.listeners

import android.content.Intent
import com.zoho.sign.sdk.editor.ZSSDKEditorActivity

internal class LaunchIntentAction(
    private val activity: ZSSDKEditorActivity,
    private val intent: Intent
) : () -> Unit {
    override fun invoke() {
        activity.intentLauncher.launch(intent)
    }
}
