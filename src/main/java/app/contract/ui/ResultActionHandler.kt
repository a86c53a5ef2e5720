/*
 * Takes a Boolean result and, when it is true, shows a MessageDialogFragment on MainActivity with
 * a title, a message and save and discard button texts taken from the video-snapshot string
 * resources. These texts are passed as string arguments in a Bundle. The identifier is stored, but
 * every value takes the same branch.
 */
package app.contract.ui

import android.os.Bundle
import android.widget.Toast
import app.dialog2.MessageDialogFragment
import com.zoho.contracts.activity.MainActivity

/**
 * Expects a Boolean with MainActivity.
 */
internal class ResultActionHandler(
    private val inputValue: Any,
    private val identifier: Int
) : Function1<Any?, Unit> {

    override fun invoke(value: Any?) {
        when (identifier) {
            else -> {
                // A null or non-Boolean value throws here. False returns without showing a dialog.
                val result = value as Boolean
                if (result) {
                    val mainActivity = inputValue as MainActivity
                    val bundle = Bundle()
                    bundle.putString("dialogTitle", mainActivity.getString(R.string.dialog_title_video_snapshot))
                    bundle.putString("calledFrom", mainActivity.getString(R.string.action_texts_presence_snapshot_video))
                    bundle.putString("dialogMessage", mainActivity.getString(R.string.dialog_message_save_video_snapshot))
                    bundle.putString("positiveButtonTitle", mainActivity.getString(R.string.dialog_button_title_save))
                    bundle.putString("negativeButtonTitle", mainActivity.getString(R.string.dialog_button_title_discard))
                    val messageDialogFragment = MessageDialogFragment()
                    messageDialogFragment.arguments = bundle
                    // Tagging the dialog with the activity's confirmationTag lets the fragment
                    // manager find it later by that tag.
                    messageDialogFragment.show(mainActivity.supportFragmentManager, mainActivity.confirmationTag)
                }
                return
            }
        }
    }

}
