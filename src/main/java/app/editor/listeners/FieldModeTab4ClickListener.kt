/*
 * On a click on the fourth tab, hides the keyboard and clears the font selection, then marks the
 * cancel button selected. It sets the font family from a string resource before sort order 4, then
 * applies font style 4.
 */
package app.editor.listeners

import android.view.View
import com.zoho.sign.sdk.editor.ZSSDKFieldsEditActivity
import com.zoho.sign.sdk.extension.hideKeyboard
import app.binding2.SignFormBindingBase

class FieldModeTab4ClickListener(val binding: SignFormBindingBase, val activity: ZSSDKFieldsEditActivity) :
    View.OnClickListener {
    override fun onClick(view: View) {
        activity.hideKeyboard()
        activity.clearFontSelection()
        binding.cancelButton.isSelected = true
        activity.viewModel.fontFamily.setValue(activity.getString(2131953557))
        activity.viewModel.sortOrder = 4
        activity.applyFontStyle(4)
    }
}
