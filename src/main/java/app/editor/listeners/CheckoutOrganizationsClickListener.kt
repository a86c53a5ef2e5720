/*
 * Opens the checkout organizations spinner bottom sheet on click, hiding the soft keyboard first.
 */
package app.editor.listeners

import android.view.View
import com.zoho.sign.sdk.editor.ZSSDKFieldsEditActivity
import com.zoho.sign.sdk.extension.SpinnerTag
import com.zoho.sign.sdk.extension.hideKeyboard

class CheckoutOrganizationsClickListener(private val activity: ZSSDKFieldsEditActivity) : View.OnClickListener{
    override fun onClick(view: View?) {
        activity.hideKeyboard()
        activity.showSpinnerBottomSheet(SpinnerTag.CHECKOUT_ORGANIZATIONS.tagName)
    }
}
