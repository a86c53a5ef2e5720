package attachment.ui

import android.view.View
import com.zoho.sign.sdk.attachment.fragment.ZSSDKAttachmentActivity

/**
 * The list's trailing add row: opens the upload options; does nothing while no activity is set.
 */
class AddClickListener(private val activity: ZSSDKAttachmentActivity?) : View.OnClickListener {
    override fun onClick(view: View) {
        activity?.showUploadOptions()
    }
}
