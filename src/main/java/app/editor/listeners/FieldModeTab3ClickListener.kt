/*
 * On a click on the third tab, hides the keyboard and clears the font selection, then marks the
 * delete button selected. It sets sort order 3 and the font family from a string resource, then
 * applies font style 3.
 */
package app.editor.listeners

import android.view.View
import com.zoho.sign.sdk.editor.ZSSDKFieldsEditActivity
import com.zoho.sign.sdk.extension.hideKeyboard
import app.binding2.SignFormBindingBase

class FieldModeTab3ClickListener(val binding: SignFormBindingBase, val activity: ZSSDKFieldsEditActivity) :
    View.OnClickListener {
    override fun onClick(view: View) {
        activity.hideKeyboard()
        activity.clearFontSelection()
        binding.deleteButton.isSelected = true
        activity.viewModel.sortOrder = 3
        activity.viewModel.fontFamily.setValue(activity.getString(2131953555))
        activity.applyFontStyle(3)
    }
}
