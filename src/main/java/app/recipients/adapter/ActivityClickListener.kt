package app.recipients.adapter

import android.view.View
import com.zoho.sign.sdk.creator.ZSSDKCreatorActivity

/** The upload list's add row: opens the creator's document picker again. */
class ActivityClickListener(private val activity: ZSSDKCreatorActivity?) : View.OnClickListener {
    override fun onClick(view: View?) {
        activity?.let { ZSSDKCreatorActivity.handleUploadOptionClick(it) }
    }
}
