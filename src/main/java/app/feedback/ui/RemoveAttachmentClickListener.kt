/*
 * Drops the clicked attachment from the view model's list, then redraws the attachment header and
 * list.
 */
package app.feedback.ui

import android.view.View
import com.zoho.zennonix.feedback.ui.IZAFeedbackActivity
import feedback.FeedbackAttachment

/**
 * Removes one attachment from the feedback screen.
 */
internal class RemoveAttachmentClickListener(val target: Any, val host: IZAFeedbackActivity) : View.OnClickListener {

    override fun onClick(view: View) {
        val activity = host
        // target must be a FeedbackAttachment; any other type throws ClassCastException here,
        // before anything changes.
        val attachment = target as FeedbackAttachment
        val viewModel = activity.viewModel
        viewModel.attachments.remove(attachment)
        val header = activity.attachmentHeader
        val list = activity.attachmentsList
        activity.updateAttachments(header, list)
    }
}
