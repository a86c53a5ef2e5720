/*
 * Handles a click on the first tab: hides the keyboard, marks submitButton selected, and sets sort
 * order 0 with the default regular font family.
 */
package app.editor.listeners

import android.view.View
import app.binding2.SignFormBindingBase
import com.zoho.sign.sdk.R
import com.zoho.sign.sdk.editor.ZSSDKFieldsEditActivity
import com.zoho.sign.sdk.extension.hideKeyboard

class FieldsEditFirstTabClickListener(
    private val binding: SignFormBindingBase,
    private val activity: ZSSDKFieldsEditActivity
) : View.OnClickListener {

    override fun onClick(view: View?) {
        activity.hideKeyboard()
        // Clearing runs before isSelected is set, so the selection this click makes survives.
        activity.clearFontSelection()
        binding.submitButton.isSelected = true
        activity.viewModel.sortOrder = 0
        activity.applyFontStyle(0)
        activity.viewModel.fontFamily.value =
            activity.getString(R.string.DefaultRegular)
    }
}
