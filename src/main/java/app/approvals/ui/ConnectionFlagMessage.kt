package app.approvals.ui

import messages.MessageSink
import app.resources.AppResources

/**
 * Nothing is shown when enabled is false, so only true values produce a message.
 */
internal suspend fun ConnectionFlagMessage(messageSink: MessageSink, enabled: Boolean) {
    if (enabled) {
        messageSink.show(AppResources.getString(R.string.txt_workflow_flag))
    }
}
