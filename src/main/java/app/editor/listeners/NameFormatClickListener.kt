package app.editor.listeners

import android.view.View
import com.zoho.sign.sdk.editor.ZSSDKFieldsEditActivity
import com.zoho.sign.sdk.extension.SpinnerTag
import com.zoho.sign.sdk.extension.hideKeyboard

/**
 * On click, hides the keyboard and opens the spinner bottom sheet for the name format tag; which
 * view was clicked is ignored.
 */
class NameFormatClickListener(private val activity: ZSSDKFieldsEditActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.hideKeyboard()
        activity.showSpinnerBottomSheet(SpinnerTag.NAME_FORMAT.tagName)
    }
}
