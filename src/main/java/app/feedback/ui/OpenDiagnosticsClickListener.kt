/*
 * On click, opens IZAFeedbackDiagnosticsActivity with isLogs set to false, started without a
 * request code, so nothing is returned to the feedback activity.
 */
package app.feedback.ui

import android.content.Intent
import android.view.View
import com.zoho.zennonix.feedback.ui.IZAFeedbackActivity
import com.zoho.zennonix.feedback.ui.IZAFeedbackDiagnosticsActivity

internal class OpenDiagnosticsClickListener(
    private val activity: IZAFeedbackActivity,
) : View.OnClickListener {

    override fun onClick(view: View) {
        val intent = Intent(activity, IZAFeedbackDiagnosticsActivity::class.java)
        intent.putExtra("isLogs", false)
        activity.startActivity(intent)
    }

}
