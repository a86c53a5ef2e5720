/*
 * Opens ValidityBottomSheet in calendar-only mode from the fields-edit screen, titled with the
 * define-validation string.
 */
package app.editor.listeners

import android.view.View
import com.zoho.sign.sdk.R
import com.zoho.sign.sdk.editor.ZSSDKFieldsEditActivity
import com.zoho.sign.sdk.extension.parseLongOrZero
import app.recipient.ValidityBottomSheet

class FieldsEditDialogClickListener(
    private val activity: ZSSDKFieldsEditActivity
) : View.OnClickListener {

    override fun onClick(view: View) {
        val fm = activity.supportFragmentManager
        val title = activity.getString(R.string.ud_define_validation)
        val validationConfig = activity.viewModel.config
        // The config's fieldName goes through parseLongOrZero and becomes the preselected date in
        // milliseconds; a null config still reaches that call.
        val editedFieldName = validationConfig?.fieldName.parseLongOrZero()
        // Whatever fontName currently holds is passed, as text, for dateFormat.
        val name = activity.viewModel.fontName.value.toString()

        ValidityBottomSheet.Launcher.show(
            fragmentManager = fm,
            title = title,
            onlyCalendar = true,
            selectedDate = null,
            selectedDateMillis = editedFieldName,
            dateFormat = name,
            minDate = -1L
        )
    }
}
