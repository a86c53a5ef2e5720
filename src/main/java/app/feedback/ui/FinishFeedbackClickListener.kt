/*
 * A click listener that finishes the given feedback activity on any click.
 */
package app.feedback.ui

import android.view.View
import com.zoho.zennonix.feedback.ui.IZAFeedbackActivity

internal class FinishFeedbackClickListener(
    private val activity: IZAFeedbackActivity,
) : View.OnClickListener {

    override fun onClick(view: View) {
        activity.finish()
    }
}
