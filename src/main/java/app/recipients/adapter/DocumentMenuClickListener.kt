/*
 * Handles a tap on an uploaded document row. With no network connection it only shows a toast. A
 * replaceable document that is uploaded, or newly uploaded while replacing another, opens a popup
 * menu whose item clicks go to the creator activity. Every other document goes straight to the
 * activity's upload click handler.
 */
package app.recipients.adapter

import android.view.ContextThemeWrapper
import android.view.View
import com.zoho.sign.sdk.extension.DocumentUploadStatus
import com.zoho.sign.sdk.extension.hasWifiOrMobileConnection
import com.zoho.sign.sdk.extension.showCustomToastFromResource
import com.zoho.sign.sdk.network.domainmodel.DomainUploadDocumentModel
import androidx.appcompat.view.SupportMenuInflater
import androidx.appcompat.widget.PopupMenu

class DocumentMenuClickListener(private val owner:UploadViewHolder,
                                private val document: DomainUploadDocumentModel,
                                private val isReplaceable:Boolean):View.OnClickListener {

    override fun onClick(p0: View?) {
        val holder = owner
        val uploadDocument = document
        if (!hasWifiOrMobileConnection()) {
            holder.binding.root.context.showCustomToastFromResource()
            return
        }
        // The clicked view must be non-null, because it anchors the popup.
        val anchor = p0!!
        val activity = holder.creatorActivity
        if (isReplaceable && (uploadDocument.status == DocumentUploadStatus.UPLOADED.status || (uploadDocument.status == DocumentUploadStatus.NEWLY_UPLOADED.status && uploadDocument.isReplacingDocument))) {
            // If the holder has no creator activity, the tap does nothing in either branch.
            activity?.let { ctx ->

                ctx.viewModel.selectedUploadDocument = uploadDocument
                val wrapper = ContextThemeWrapper(ctx, 2132017700)
                val menu = PopupMenu(wrapper, anchor)
                menu.setOnMenuItemClickListener(ctx)
                val inflater = SupportMenuInflater(wrapper)
                inflater.inflate(2131689494, menu.menu)
                // Popup menus hide item icons by default, so this forces them to show.
                menu.setForceShowIcon(true)
                menu.show()
            }

        } else {
            activity?.onUploadDocumentClick(uploadDocument)
        }
    }
}
