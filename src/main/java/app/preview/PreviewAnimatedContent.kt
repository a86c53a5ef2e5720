/*
 * Content lambda for the preview's animated overlay: inside the AnimatedVisibility scope it
 * renders ActionButton, whose dismiss runs PreviewDismissAction to pause the session listener with
 * this activity.
 */
package app.preview

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composer
import com.zoho.editor.preview.PreviewOfflineActivity

internal class PreviewAnimatedContent(
    private val screen: SessionListener,
    private val activity: PreviewOfflineActivity
) : AnimatedVisibilityScope.(Composer, Int) -> Unit {
    override fun invoke(scope: AnimatedVisibilityScope, composer: Composer, changed: Int) {
        ActionButton(onDismiss = PreviewDismissAction(screen, activity), composer = composer, 0)
    }
}
