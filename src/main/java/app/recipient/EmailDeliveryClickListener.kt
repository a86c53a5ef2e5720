/*
 * Reports EMAIL to the fragment's onModeSelected, if it is set, and then dismisses the sheet.
 */
package app.recipient

import android.view.View
import com.zoho.sign.sdk.extension.DeliveryModeType

class EmailDeliveryClickListener(val owner: DeliveryModeFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        owner.onModeSelected?.invoke(DeliveryModeType.EMAIL)
        owner.dismissSheet()
    }
}
