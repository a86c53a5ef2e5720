/*
 * On click, starts IZAImageAnnotationActivity for a result with request code 501. The attachment's
 * URI goes in as the intent data, and its list position and file name go in as extras.
 */
package app.feedback.ui

import android.content.Intent
import android.view.View
import com.zoho.zennonix.feedback.ui.IZAFeedbackActivity
import com.zoho.zennonix.feedback.ui.IZAImageAnnotationActivity
import feedback.FeedbackAttachment

internal class OpenAnnotationClickListener (
        private val activity: IZAFeedbackActivity,
        private val attachment: FeedbackAttachment,
        private val position: Int,
) : View.OnClickListener {

    override fun onClick(view: View) {
        val intent = Intent(activity, IZAImageAnnotationActivity::class.java).apply {
            data = attachment.uri
            putExtra("attachmentPosition", position)
            putExtra("fileName", attachment.name)
        }
        // The outcome returns to the feedback activity's onActivityResult under code 501.
        activity.startActivityForResult(intent, 501)
    }

}
