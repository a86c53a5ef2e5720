/*
 * Builds a composable that shows an offline document preview by passing the activity's zdocDir and
 * docProps, plus the constructor's flags, state and callbacks, to PreviewScreen, called with the
 * activity as receiver. The delete action it supplies removes the document folder and closes the
 * activity.
 */
package com.zoho.editor.preview

import androidx.compose.runtime.Composable
import d0.u0_2
import app.preview.SessionListener

/**
 * Composable that renders the offline preview UI.
 */
class OfflineContentComposable(
    private val activity: PreviewOfflineActivity,
    private val docPath: String,
    private val showEditButton: Boolean,
    private val screenshotAllowed: Boolean,
    private val visibleState: u0_2<Boolean>,
    private val callbacks: SessionListener
) {
    @Composable
    operator fun invoke() {
        val zdocDir = activity.zdocDir
        val docProps = activity.docProps
        // Reads activity.zdocDir again when invoked rather than using the local copy, deletes the
        // folder with all its contents, then finishes the activity.
        val onDelete: () -> Unit = {
            activity.zdocDir.deleteRecursively()
            activity.finish()
        }
        with(activity) {
            PreviewScreen(
                modifier = null,
                zdocDir = zdocDir,
                docPath = docPath,
                props = docProps,
                showEditButton = showEditButton,
                screenshotAllowed = screenshotAllowed,
                visibleState = visibleState,
                callbacks = callbacks,
                onDelete = onDelete
            )
        }
    }
}
