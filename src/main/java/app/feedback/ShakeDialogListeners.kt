package app.feedback

import android.content.DialogInterface

/**
 * "Don't ask again" on the shake dialog: turns the shake popup off.
 */
class NeutralClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        FeedbackController.enableShakePopup()
    }
}

/**
 * The shake dialog is gone: a later shake may show it again.
 */
class DialogDismissListener : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
        FeedbackController.isDialogShowing = false
    }
}

class DialogCancelListener : DialogInterface.OnCancelListener {
    override fun onCancel(dialog: DialogInterface?) {
        FeedbackController.isDialogShowing = false
    }
}
