/*
 * Reports a failed Play services task by printing its stack trace and showing its message on the
 * activity; a null message is shown as "null".
 */
package app.creator.observers

import com.google.android.gms.tasks.OnFailureListener
import com.zoho.sign.sdk.creator.ZSSDKCreatorActivity

internal class FailureListener(private val activity: ZSSDKCreatorActivity) : OnFailureListener {
    override fun onFailure(exception: Exception) {
        exception.printStackTrace()
        activity.showErrorMessage(
            message = exception.message.toString()
        )
    }
}
