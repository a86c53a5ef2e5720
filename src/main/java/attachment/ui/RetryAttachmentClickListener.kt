/*
 * Forwards a click on a row's content to the activity as a retry of the captured attachment; with
 * no activity it does nothing.
 */
package attachment.ui

import android.view.View
import com.zoho.sign.sdk.editor.model.DomainAttachmentModel

class RetryAttachmentClickListener(val host:AttachmentViewHolder,val attachmentModel: DomainAttachmentModel):View.OnClickListener {
    override fun onClick(view: View) {
        val item = attachmentModel
        val activity = host.activity
        activity?.handleAttachmentRetry(item)
    }
}
