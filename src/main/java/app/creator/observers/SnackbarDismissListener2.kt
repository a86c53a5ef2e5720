/*
 * On click, dismisses the activity's snackbar only while no document is uploaded, and always turns
 * loading off.
 */
package app.creator.observers

import android.view.View
import com.zoho.sign.sdk.creator.ZSSDKCreatorActivity

internal class SnackbarDismissListener2(private val activity: ZSSDKCreatorActivity) : View.OnClickListener {

    override fun onClick(v: View?) {
        if (!activity.hasUploadedDocument()) {
            activity.snackbar?.dismiss()
        }
        activity.setLoading(false)
    }

}
