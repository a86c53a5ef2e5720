package app.engagement2

import android.content.DialogInterface
import app.feedback.FeedbackController
import com.zoho.zennonix.rateus.ZennonixInAppRatings
import com.zoho.zennonix.rateus.a_2

class FeedbackClickListener(private val fragment: a_2, private val popupId: Long?) :
    DialogInterface.OnClickListener {

    @Override
    override fun onClick(dialog: DialogInterface?, which: Int) {
        FeedbackController.openFeedback(fragment.requireActivity(), "2")
        // Uses the same STATIC/DYNAMIC rule as the later button, chosen by whether popupId is
        // null, but writes no preference.
        ZennonixInAppRatings.L(popupId, ZennonixInAppRatings.a_2.SEND_FEEDBACK_CLICKED, if (popupId == null) ZennonixInAppRatings.b_2.STATIC else ZennonixInAppRatings.b_2.DYNAMIC)
        fragment.h(false, false)
        fragment.requireActivity().supportFragmentManager.S("appticsrateus")
    }

}
