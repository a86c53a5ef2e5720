package com.zoho.editor.preview

import android.view.View
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.preview.SessionListener

/**
 * The offline preview's screen (the source form of the decompiled PreviewScreenContent and
 * OfflineContentComposable, which stay out): full screen hides the system bars; the back button deletes
 * the extracted document and closes. [showEditButton] shows the edit button, [copyAllowed] lets text be copied.
 */
@Composable
fun PreviewScreenContent(
    activity: PreviewOfflineActivity,
    docName: String,
    showEditButton: Boolean,
    copyAllowed: Boolean,
    previewCallbacks: SessionListener
) {
    val isFullscreen = remember { mutableStateOf(0) }
    @Suppress("DEPRECATION")
    activity.window.decorView.systemUiVisibility = if (isFullscreen.value != 0) {
        View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_IMMERSIVE
    } else View.SYSTEM_UI_FLAG_LAYOUT_STABLE
    Surface(Modifier.fillMaxSize(), color = MaterialTheme.colorScheme.background) {
        with(activity) {
            PreviewScreen(
                zdocDir = zdocDir, docName = docName, docProps = docProps, visible = showEditButton, isLocal = copyAllowed,
                isFullscreen = isFullscreen, previewCallbacks = previewCallbacks, onClickBack = DeleteDocDirAction(activity)
            )
        }
    }
}

/** The offline preview's back: the extracted document is deleted and the preview closes. */
class DeleteDocDirAction(private val activity: PreviewOfflineActivity) : () -> Unit {
    override fun invoke() {
        activity.zdocDir.deleteRecursively()
        activity.finish()
    }
}
