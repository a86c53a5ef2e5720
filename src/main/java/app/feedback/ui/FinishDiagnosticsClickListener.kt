/*
 * A click listener that closes the diagnostics activity whenever the attached view is clicked.
 */
package app.feedback.ui

import android.view.View
import com.zoho.zennonix.feedback.ui.IZAFeedbackDiagnosticsActivity

internal class FinishDiagnosticsClickListener(
    private val activity: IZAFeedbackDiagnosticsActivity,
) : View.OnClickListener {

    override fun onClick(view: View) {
        activity.finish()

    }
}
