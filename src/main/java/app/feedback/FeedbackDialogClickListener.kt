/*
 * Dialog button handler that opens the feedback screen with source "1", whichever button fired.
 */
package app.feedback

import android.app.Activity
import android.content.DialogInterface

class FeedbackDialogClickListener(private val activity: Activity) :
    DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        FeedbackController.openFeedbackActivity(activity, "1")
    }
}
