package app.approvals.ui

import messages.MessageSink
import androidx.compose.runtime.MutableState
import app.resources.AppResources

internal suspend fun ResultMessageShower(
    messageSink: MessageSink,
    resultState: MutableState<String?>,
) {
    // A null result shows nothing. Any text other than the three exact strings, including network
    // messages, shows the failure message.
    resultState.value?.let { result ->
        val messageRes = when (result) {
            "Approved Successfully" -> R.string.txt_approved
            "Rejected Successfully" -> R.string.txt_rejected
            "Delegated Successfully" -> R.string.txt_delegated
            else -> R.string.txt_failed_try_again
        }
        messageSink.show(AppResources.getString(messageRes))
    }
}
