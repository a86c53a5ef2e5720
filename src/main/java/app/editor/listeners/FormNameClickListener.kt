/*
 * Opens the forms spinner bottom sheet on click, but only when the email field has non-blank text.
 * Otherwise an email alert toast is shown and the sheet is not opened.
 */
package app.editor.listeners

import android.view.View
import app.binding2.SignFormBindingBase
import com.zoho.sign.sdk.R
import com.zoho.sign.sdk.editor.ZSSDKFieldsEditActivity
import com.zoho.sign.sdk.extension.SpinnerTag
import com.zoho.sign.sdk.extension.hideKeyboard
import com.zoho.sign.sdk.extension.showCustomToast

class FormNameClickListener(private val fieldBinding :SignFormBindingBase, private val activity: ZSSDKFieldsEditActivity) : View.OnClickListener{
    override fun onClick(view: View?) {
        if (fieldBinding.emailField.text.isNullOrBlank()) {
            showCustomToast(activity, activity.getString(R.string.zs_email_alert))
        } else {
            activity.hideKeyboard()
            activity.showSpinnerBottomSheet(SpinnerTag.FORMS.tagName)
        }
    }
}
