/*
 * Handles the send-feedback button of the ratings dialog: it opens the feedback screen, records
 * the click, then dismisses the dialog and clears its pending fragment result.
 */
package app.engagement2

import android.content.DialogInterface
import app.feedback.FeedbackController
import com.zoho.zennonix.rateus.ZennonixInAppRatings
import com.zoho.zennonix.rateus.RatingsDialogFragment

class FeedbackClickListener(private val fragment: RatingsDialogFragment, private val popupId: Long?) :
    DialogInterface.OnClickListener {

    @Override
    override fun onClick(dialog: DialogInterface?, which: Int) {
        FeedbackController.openFeedbackActivity(fragment.requireActivity(), "2")
        // A null popupId is recorded as a static popup, and any other id as a dynamic one.
        ZennonixInAppRatings.trackPopupAction(popupId, ZennonixInAppRatings.ClickType.SEND_FEEDBACK_CLICKED, if (popupId == null) ZennonixInAppRatings.PopupType.STATIC else ZennonixInAppRatings.PopupType.DYNAMIC)
        fragment.dismiss()
        fragment.requireActivity().supportFragmentManager.clearFragmentResult("appticsrateus")
    }

}
