package app.feedback.ui

import androidx.lifecycle.MutableLiveData
import com.zoho.zennonix.feedback.ui.IZAFeedbackAction
import feedback.FeedbackAttachment

/**
 * Starts empty: no e-mail choices, no picked accounts, no choice made (-1), no attachments.
 */
class FeedbackStateHolder : IZAFeedbackAction {
    override val logPaths = ArrayList<String>()
    override val screenshotPaths = ArrayList<String>()
    override val selectedPosition = -1
    override val attachments = ArrayList<FeedbackAttachment>()
    override val counts = MutableLiveData(0)
}
