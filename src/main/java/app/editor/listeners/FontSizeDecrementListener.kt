/*
 * Steps the field font size down on click. It unchecks editButton, applies the new size to the
 * activity and shows it on pickButton; once fontSize is at or below baseFontSize, nothing changes.
 */
package app.editor.listeners

import android.view.View
import app.binding2.SignFormBindingBase
import com.zoho.sign.sdk.editor.ZSSDKFieldsEditActivity
import com.zoho.sign.sdk.extension.roundUpToEven

internal class FontSizeDecrementListener(
    private val binding: SignFormBindingBase,
    private val activity: ZSSDKFieldsEditActivity
) : View.OnClickListener {
    override fun onClick(v: View?) {
        binding.editButton.isChecked = false
        activity.viewModel.apply {
            if (fontSize > baseFontSize) {
                // Steps down by 2 when at least 2 above the base, otherwise by 1. The result is
                // then raised to baseFontSize unless its integer part exceeds it; with base 8, 11
                // becomes 9, 9 becomes 8 and 8.5 becomes 8.
                fontSize = if ((fontSize - baseFontSize) >= 2f) (fontSize - 2f) else (fontSize - 1f)
                fontSize = if (fontSize.toInt()
                        .toFloat() > baseFontSize
                ) fontSize else baseFontSize
                activity.applyFontSize(fontSize)
                binding.pickButton.text = (fontSize.roundUpToEven()).toString()
            }
        }
    }
}
