/*
 * On click, hides the keyboard, clears the previous font choice and selects the confirm button. It
 * then stores sort order 5 and the designer font name in the view model and applies style 5.
 */
package app.editor.listeners

import android.view.View
import app.binding2.SignFormBindingBase
import com.zoho.sign.sdk.R
import com.zoho.sign.sdk.editor.ZSSDKFieldsEditActivity
import com.zoho.sign.sdk.extension.hideKeyboard

class FirstTabClickListener(val binding: SignFormBindingBase, val activity: ZSSDKFieldsEditActivity) : View.OnClickListener {

    override fun onClick(view: View) {
        activity.hideKeyboard()
        activity.clearFontSelection()
        binding.confirmButton.isSelected = true
        activity.viewModel.sortOrder = 5
        activity.viewModel.fontFamily.setValue(activity.getString(R.string.zssdk_editor_fonts_designerFont_text))
        activity.applyFontStyle(5)
    }
}
