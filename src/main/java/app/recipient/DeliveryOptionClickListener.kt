package app.recipient

import android.view.View
import com.zoho.sign.sdk.extension.DeliveryModeType
import com.zoho.sign.sdk.pdfviewer.activity.ZSSDKPdfViewerActivity

// Shared listener: mode 0 picks e-mail and SMS delivery, any other mode goes back in the PDF viewer
class DeliveryOptionClickListener(private val target: Any, private val mode: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Mode picks both the action and the cast of target; a mismatched pair throws
        // ClassCastException.
        when (mode) {
            0 -> {
                val owner = target as DeliveryModeFragment
                owner.onModeSelected?.invoke(DeliveryModeType.EMAIL_SMS)
                owner.dismissSheet()
            }
            else -> (target as ZSSDKPdfViewerActivity).onBackPressedDispatcher.onBackPressed()
        }
    }
}
