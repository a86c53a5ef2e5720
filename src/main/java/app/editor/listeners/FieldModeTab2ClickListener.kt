/*
 * On a click on the second tab, hides the keyboard and clears the font selection, then marks the
 * send button selected. It sets sort order 2 and the font family from a string resource, then
 * applies font style 2.
 */
package app.editor.listeners

import android.view.View
import com.zoho.sign.sdk.editor.ZSSDKFieldsEditActivity
import com.zoho.sign.sdk.extension.hideKeyboard
import app.binding2.SignFormBindingBase

class FieldModeTab2ClickListener(val binding: SignFormBindingBase, val activity: ZSSDKFieldsEditActivity) :
    View.OnClickListener {
    override fun onClick(view: View) {
        activity.hideKeyboard()
        activity.clearFontSelection()
        binding.sendButton.isSelected = true
        activity.viewModel.sortOrder = 2
        activity.viewModel.fontFamily.setValue(activity.getString(2131953558))
        activity.applyFontStyle(2)
    }
}
