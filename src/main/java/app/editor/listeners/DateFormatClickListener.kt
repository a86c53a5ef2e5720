/*
 * On each click, hides the keyboard and opens the spinner bottom sheet, using the date-format tag
 * for "Date" fields and the custom-date-format tag otherwise.
 */
package app.editor.listeners

import android.view.View
import com.zoho.sign.sdk.editor.ZSSDKFieldsEditActivity
import com.zoho.sign.sdk.extension.SpinnerTag
import com.zoho.sign.sdk.extension.hideKeyboard

class DateFormatClickListener(private val activity: ZSSDKFieldsEditActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.hideKeyboard()
        // A missing config or field type falls back to the custom date format tag.
        val spinnerTag = activity.viewModel.config?.fieldType?.let {
            if (it == "Date") SpinnerTag.DATE_FORMAT.tagName
            else SpinnerTag.CUSTOM_DATE_FORMAT.tagName
        } ?: SpinnerTag.CUSTOM_DATE_FORMAT.tagName
        activity.showSpinnerBottomSheet(spinnerTag)
    }
}
