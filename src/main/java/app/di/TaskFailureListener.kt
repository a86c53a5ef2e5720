/*
 * Reports a failed task by printing its stack trace and showing an alert dialog with the
 * exception's message and a visible secondary button.
 */
package app.di

import com.google.android.gms.tasks.OnFailureListener
import com.zoho.sign.sdk.attachment.fragment.ZSSDKAttachmentActivity

internal class TaskFailureListener(
    private val activity: ZSSDKAttachmentActivity
) : OnFailureListener {

    override fun onFailure(e: Exception) {
        e.printStackTrace()
        // When the message is null, Kotlin's toString yields the text "null", so the dialog always
        // gets a string.
        val message = e.message.toString()
        val dialogFragment = activity.supportFragmentManager
        activity.helper.showAlertDialog(
            context = activity,
            message = message,
            isSecondaryBtnVisible = true,
            fragmentManager = dialogFragment
        )
    }
}
