/*
 * Handles a click on the second tab: hides the keyboard, marks helpButton selected, and sets sort
 * order 1 with the default bold font family.
 */
package app.editor.listeners

import android.view.View
import app.binding2.SignFormBindingBase
import com.zoho.sign.sdk.R
import com.zoho.sign.sdk.editor.ZSSDKFieldsEditActivity
import com.zoho.sign.sdk.extension.hideKeyboard

class FieldsEditSecondTabClickListener(
    private val binding: SignFormBindingBase,
    private val activity: ZSSDKFieldsEditActivity
) : View.OnClickListener {

    override fun onClick(view: View?) {
        activity.hideKeyboard()
        activity.clearFontSelection()
        binding.helpButton.isSelected = true
        activity.viewModel.sortOrder = 1
        // Unlike the first tab, fontFamily is updated here before applyFontStyle runs.
        activity.viewModel.fontFamily.value =
            activity.getString(R.string.DefaultBold)
        activity.applyFontStyle(1)
    }
}
