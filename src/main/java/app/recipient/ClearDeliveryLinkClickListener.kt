/*
 * Forwards any click to the bound form's deliveryLinkViaEditTV through performPressClick and
 * ignores which view was clicked.
 */
package app.recipient

import android.view.View
import app.binding2.RecipientFormBinding
import com.zoho.sign.sdk.extension.performPressClick

class ClearDeliveryLinkClickListener(private val owner: RecipientFormBinding) : View.OnClickListener {
    override fun onClick(v: View?) {
        owner.deliveryLinkViaEditTV.performPressClick()
    }
}
