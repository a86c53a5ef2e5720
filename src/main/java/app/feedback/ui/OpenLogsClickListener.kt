/*
 * Starts the diagnostics activity from the feedback screen with isLogs set to true.
 */
package app.feedback.ui

import android.content.Context
import android.content.Intent
import android.view.View
import com.zoho.zennonix.feedback.ui.IZAFeedbackActivity
import com.zoho.zennonix.feedback.ui.IZAFeedbackDiagnosticsActivity

/**
 * Opens the diagnostics screen on the logs list.
 */
internal class OpenLogsClickListener(val host: IZAFeedbackActivity) : View.OnClickListener {

    override fun onClick(view: View) {
        // The feedback activity is itself the Context the intent is built and started from.
        val context: Context = host
        val intent = Intent(context, IZAFeedbackDiagnosticsActivity::class.java)
        intent.putExtra("isLogs", true)
        context.startActivity(intent)
    }
}
