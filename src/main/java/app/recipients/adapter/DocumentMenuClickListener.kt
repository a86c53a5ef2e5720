package app.recipients.adapter

import android.view.ContextThemeWrapper
import android.view.View
import com.zoho.sign.sdk.extension.DocumentUploadStatus
import com.zoho.sign.sdk.extension.hasWifiOrMobileConnection
import com.zoho.sign.sdk.extension.showToastFromResource
import com.zoho.sign.sdk.network.domainmodel.DomainUploadDocumentModel
import o.f_2
import q.T_2

class DocumentMenuClickListener(private val owner:UploadViewHolder,
                                private val document: DomainUploadDocumentModel,
                                private val isReplaceable:Boolean):View.OnClickListener {

    override fun onClick(p0: View?) {
        val holder = owner
        val uploadDocument = document
        // When offline, only a toast is shown; neither the menu nor the upload click runs.
        if (!hasWifiOrMobileConnection()) {
            holder.binding.root.context.showToastFromResource()
            return
        }
        // A null view throws here.
        val anchor = p0!!
        val activity = holder.creatorActivity
        // The menu is offered only for replaceable documents that are uploaded, or newly uploaded
        // while replacing; every other case goes to onUploadDocumentClick.
        if (isReplaceable && (uploadDocument.status == DocumentUploadStatus.UPLOADED.status || (uploadDocument.status == DocumentUploadStatus.NEWLY_UPLOADED.status && uploadDocument.isReplacingDocument))) {
            activity?.let { ctx ->

                ctx.getViewModel().selectedUploadDocument = uploadDocument
                val wrapper = ContextThemeWrapper(ctx, 2132017700)
                val menu = T_2(wrapper, anchor)
                menu.c = ctx
                val inflater = f_2(wrapper)
                inflater.inflate(2131689494, menu.a)
                val mHelper = menu.b
                mHelper.g = true
                mHelper.i?.q(true)
                if (!mHelper.b()) {
                    // With b() false and no e, this throws IllegalStateException.
                    if (mHelper.e == null) {
                        throw IllegalStateException("MenuPopupHelper cannot be used without an anchor")
                    } else {
                        mHelper.d(0, 0, false, false)
                    }
                }
            }

        } else {
            // With no activity nothing happens.
            activity?.onUploadDocumentClick(uploadDocument)
        }
    }
}
