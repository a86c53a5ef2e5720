package app.preview

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import com.zoho.editor.preview.DeleteDocDirAction
import com.zoho.editor.preview.PreviewOfflineActivity
import org.json.JSONObject
import java.io.File

// The offline preview's pieces as PreviewOfflineActivity.PreviewScreen composes them (their decompiled
// lambdas, AnimatedPreviewContent, PreviewAnimatedContent, PreviewOfflineContent... stay out as repeats).
// isFullscreen is 0 while the bars show and 1 in full screen.

/** The top bar with the document's name and the back button; it slides away in full screen and keeps its height in [topbarPadding]. */
@Composable
fun AnimatedPreviewVisibility(isFullscreen: MutableState<Int>, topbarPadding: MutableState<Int>, docName: String, onClickBack: DeleteDocDirAction) {
    AnimatedVisibility(
        visible = isFullscreen.value == 0,
        enter = slideInVertically(initialOffsetY = NegateInt),
        exit = slideOutVertically(targetOffsetY = NegateIntValue) + shrinkVertically() + fadeOut()
    ) {
        // The web view client sets this height as the document pane's top margin.
        PreviewTopBar(Modifier.onSizeChanged { topbarPadding.value = it.height }, docName, onClickBack)
    }
}

/** The edit button, when the caller shows it ([visible]): a tap hands the document back to the caller (onPause). */
@Composable
fun PreviewAnimatedOverlay(visible: Boolean, isFullscreen: MutableState<Int>, previewCallbacks: SessionListener, activity: PreviewOfflineActivity) {
    if (visible) AnimatedVisibility(
        visible = isFullscreen.value == 0,
        enter = slideInVertically(initialOffsetY = IdentityInt),
        exit = slideOutVertically(targetOffsetY = ToIntMapper) + shrinkVertically() + fadeOut()
    ) {
        ActionButton { previewCallbacks.onPause(activity) }
    }
}

/** The document: the web view over the extracted zdoc ([isLocal]: copying allowed); a tap turns full screen on or off. */
@Composable
fun PreviewOfflineContent(
    activity: PreviewOfflineActivity, zdocDir: File, docProps: JSONObject, topbarPadding: MutableState<Int>,
    isLocal: Boolean, previewCallbacks: SessionListener, isFullscreen: MutableState<Int>
) {
    activity.PreviewWebView(zdocDir, docProps, topbarPadding, isLocal, previewCallbacks) {
        isFullscreen.value = if (isFullscreen.value == 0) 1 else 0
    }
}
