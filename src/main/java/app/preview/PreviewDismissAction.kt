/*
 * Dismiss callback that pauses the session listener, passing the preview activity as its context.
 */
package app.preview

import com.zoho.editor.preview.PreviewOfflineActivity

internal class PreviewDismissAction(
    private val screen: SessionListener,
    private val activity: PreviewOfflineActivity
) : () -> Unit {
    override fun invoke() = screen.onPause(context = activity)
}
