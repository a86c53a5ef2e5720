/*
 * Shows a date for the field being edited in the edit screen's text fields. It formats either a
 * timestamp stored in the field name or the current time with the given pattern, or uses the view
 * model's placeholder instead. What it writes, and into which field, depends on the field type and
 * on whether the field is editable or required.
 */
package app.editor.listeners

import com.zoho.sign.sdk.editor.ZSSDKFieldsEditActivity
import com.zoho.sign.sdk.extension.formatDate
import com.zoho.sign.sdk.extension.getOrDefault
import com.zoho.sign.sdk.extension.parseLongOrZero
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class DateFieldFormatter(
    val fieldsActivity: ZSSDKFieldsEditActivity
) : (String?) -> Unit {

    override fun invoke(pattern: String?) {
        val date = SimpleDateFormat(pattern, Locale.getDefault())
        val cal = Calendar.getInstance()
        val viewModel = fieldsActivity.viewModel
        // For fields that are neither editable nor required, only Date and CustomDate get text,
        // always in notesField, and every other type returns untouched; the blocks below never run
        // for them.
        if (!viewModel.isEditable && !viewModel.isRequire) {
            val fieldType = viewModel.config.fieldType
            if (fieldType == "Date" || fieldType == "CustomDate") {
                if (viewModel.placeholder != null) {
                    fieldsActivity.binding.notesField.setText(viewModel.placeholder)
                } else {
                    fieldsActivity.binding.notesField.setText(System.currentTimeMillis().formatDate(pattern!!))
                }
                return
            } else {
                return
            }
        }

        if (viewModel.config.fieldType == "Date") {
            // The field name is read as epoch milliseconds and formatted with the pattern.
            cal.timeInMillis = viewModel.config.fieldName.parseLongOrZero()
            fieldsActivity.binding.notesField.setText(date.format(cal.time))

            // A Date field puts its placeholder in cityField rather than notesField, and shows the
            // preview only when no placeholder exists.
            if (viewModel.placeholder != null) {
                fieldsActivity.binding.cityField.setText(viewModel.placeholder)
            } else {
                ZSSDKFieldsEditActivity.showDatePreview(fieldsActivity, pattern.getOrDefault(""))
            }
        }

        if (viewModel.config.fieldType == "CustomDate") {
            // A CustomDate field always shows the preview first, then fills notesField with the
            // placeholder or the current time.
            ZSSDKFieldsEditActivity.showDatePreview(fieldsActivity, pattern.getOrDefault(""))
            if (viewModel.placeholder != null) {
                fieldsActivity.binding.notesField.setText(viewModel.placeholder)
            } else {
                fieldsActivity.binding.notesField.setText(System.currentTimeMillis().formatDate(pattern!!))
            }
        }
    }

}
