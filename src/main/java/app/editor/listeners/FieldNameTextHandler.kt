/*
 * Handles text for the field edit screen, for Name fields only. When the field is neither required
 * nor editable, the text is copied into the city field; otherwise the field text is refreshed.
 */
package app.editor.listeners

import com.zoho.sign.sdk.editor.ZSSDKFieldsEditActivity
import com.zoho.sign.sdk.extension.getOrDefault

class FieldNameTextHandler(
    val fieldsEditActivity: ZSSDKFieldsEditActivity
) : (String) -> Unit {
    override fun invoke(text: String) {
        if (fieldsEditActivity.viewModel.config.fieldType == "Name") {
            if (!fieldsEditActivity.viewModel.isRequire && !fieldsEditActivity.viewModel.editable) {
                fieldsEditActivity.binding.cityField.setText(text.getOrDefault(""))
            } else {
                fieldsEditActivity.refreshFieldText()
            }
        }
    }
}
