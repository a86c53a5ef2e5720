/*
 * Opens the delivery mode bottom sheet for the selected recipient, but only when the sending
 * options enable email and SMS delivery.
 */
package app.recipient

import android.os.Bundle
import com.zoho.sign.sdk.extension.DeliveryModeType
import com.zoho.sign.sdk.extension.orFalse
import com.zoho.sign.sdk.network.gson

class ShowDeliveryModeSheet(private val fragment: AddRecipientFragment) : () -> Unit {
    override fun invoke() {
        val emailSms = fragment.viewModel.sendingOptions?.emailSms.orFalse()
        if (emailSms == true) {
            val fragmentManager = fragment.childFragmentManager
            // The same tag is passed to show below, so a second call while the sheet is open finds
            // it and does nothing.
            val existing = fragmentManager.findFragmentByTag("delivery_link_via_bottom_sheet")
            val recipientDetails = fragment.viewModel.selectedRecipient.value
            // When there is no selected recipient or no delivery mode is set, EMAIL is used as the
            // preselected value.
            val deliveryMode = recipientDetails?.deliveryMode ?: DeliveryModeType.EMAIL
            // Only show the sheet if it is not already on screen
            if (existing == null) {
                val deliveryModeFragment = DeliveryModeFragment()
                val bundle = Bundle()
                // The mode is sent as a gson JSON string because the Bundle carries it as text.
                bundle.putString("argument_delivery_mode", gson.toJson(deliveryMode))
                deliveryModeFragment.arguments = bundle
                deliveryModeFragment.show(fragmentManager, "delivery_link_via_bottom_sheet")
            }
        }
    }
}
