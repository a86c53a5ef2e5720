/*
 * Maps a result text to a localized snackbar message and shows it; a null result shows nothing.
 */
package app.approvals.ui

import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.MutableState
import app.resources.AppResources

internal suspend fun ResultMessageShower(
    messageSink: SnackbarHostState,
    resultState: MutableState<String?>,
) {
    resultState.value?.let { result ->
        val messageRes = when (result) {
            "Approved Successfully" -> R.string.txt_approved
            "Rejected Successfully" -> R.string.txt_rejected
            "Delegated Successfully" -> R.string.txt_delegated
            else -> R.string.txt_failed_try_again
        }
        messageSink.showSnackbar(AppResources.getString(messageRes))
    }
}
