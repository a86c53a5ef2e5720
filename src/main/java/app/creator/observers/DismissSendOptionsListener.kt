/*
 * Closes the send options sheet, switches reminders on in the view model, and then submits the
 * request, in that order.
 */
package app.creator.observers

import android.view.View
import com.zoho.sign.sdk.creator.ZSSDKCreatorActivity

internal class DismissSendOptionsListener(private val activity: ZSSDKCreatorActivity) : View.OnClickListener {

    override fun onClick(v: View?) {
        activity.sendRequestOptionsBottomSheet.dismiss()
        activity.viewModel.isReminderEnabled = true
        activity.submitRequest()
    }

}
