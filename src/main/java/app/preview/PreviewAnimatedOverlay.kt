/*
 * Composable lambda that renders the action-button overlay only when visible is true, showing it
 * through AnimatedVisibility while state.value is false.
 */
package app.preview

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import com.zoho.editor.preview.PreviewOfflineActivity

internal class PreviewAnimatedOverlay(
    private val visible: Boolean,
    private val state: MutableState<Boolean>,
    private val screen: SessionListener,
    private val activity: PreviewOfflineActivity
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Entry slides in by InitialOffsetMapper. Exit combines a slide-out, a vertical shrink and
        // a fade; ToIntMapper returns the full height unchanged, so the overlay slides out by its
        // own height.
        if (visible) AnimatedVisibility(
            visible = !state.value,
            enter = slideInVertically(initialOffsetY = InitialOffsetMapper),
            exit = slideOutVertically(targetOffsetY = ToIntMapper) + shrinkVertically() + fadeOut(),
            content = PreviewAnimatedContent(screen, activity)
        )
    }
}
