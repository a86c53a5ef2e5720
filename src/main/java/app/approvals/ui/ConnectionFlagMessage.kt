/*
 * Shows the workflow flag snackbar only when enabled is true; false shows nothing.
 */
package app.approvals.ui

import androidx.compose.material.SnackbarHostState
import app.resources.AppResources

internal suspend fun ConnectionFlagMessage(messageSink: SnackbarHostState, enabled: Boolean) {
    if (enabled) {
        messageSink.showSnackbar(AppResources.getString(R.string.txt_workflow_flag))
    }
}
