/*
 * Receives the broadcasts from the feedback failure notification. RETRY, from its Retry action,
 * starts SendFeedbackForegroundService again. DELETE, sent when that notification is dismissed,
 * deletes the pending feedback row named by FeedbackController.rowId. Any other action is ignored.
 */
package com.zoho.zennonix.feedback

import app.analytics.ZennonixLogger
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import android.util.Log
import com.zoho.zennonix.core.ZennonixModule
import app.feedback.FeedbackController

class FeedbackReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action == "RETRY") {
            ZennonixLogger.log("ZennonixFeedback - Retry sending Feedback from Foreground Service.")
            // This shadows the incoming intent; below, intent means the service start request.
            val intent = Intent(context, SendFeedbackForegroundService::class.java)
            // From API 26 the start goes through startForegroundService. Older versions call startService
            // directly.
            if (Build.VERSION.SDK_INT >= 26) {
                context.startForegroundService(intent)
                ZennonixLogger.log("ZennonixFeedback - Feedback sending foreground service has started.")
            } else {
                context.startService(intent)
                ZennonixLogger.log("ZennonixFeedback - Feedback sending service has started.")
            }
        } else if (intent.action == "DELETE") {
            if (ZennonixModule.ModuleUtils.isFlagEnabled()) Log.d(
                "Zennonix Debug",
                "ZennonixFeedback - Delete feedback from Foreground Service."
            )
            // rowId is shared state; the service sets it to -1 after a successful send.
            FeedbackController.module.getFeedbackRepository().deleteFeedbackEntity(FeedbackController.rowId)


        }
    }
}
