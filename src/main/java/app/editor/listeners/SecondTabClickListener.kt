/*
 * On click, hides the keyboard, clears the previous font choice and selects the add button. It
 * then stores the handwritten font name and sort order 6 in the view model and applies style 6.
 */
package app.editor.listeners

import android.view.View
import app.binding2.SignFormBindingBase
import com.zoho.sign.sdk.R
import com.zoho.sign.sdk.editor.ZSSDKFieldsEditActivity
import com.zoho.sign.sdk.extension.hideKeyboard

class SecondTabClickListener(val binding: SignFormBindingBase, val activity: ZSSDKFieldsEditActivity) : View.OnClickListener {

    override fun onClick(view: View) {
        activity.hideKeyboard()
        activity.clearFontSelection()
        binding.addButton.isSelected = true
        activity.viewModel.fontFamily.setValue(activity.getString(R.string.zssdk_editor_fonts_handwrittenFont_text))
        activity.viewModel.sortOrder = 6
        activity.applyFontStyle(6)
    }
}
