/*
 * Reacts to a checked-state change on the sign form, using the field type in the activity's
 * view-model config. For text fields it clears the extra input's error once the box is unchecked
 * with nothing typed. For checkboxes it copies the state onto the agree box and locks that box
 * while it is checked.
 */
package app.editor.listeners

import android.widget.CompoundButton
import app.binding2.SignFormBindingBase
import com.zoho.sign.sdk.editor.ZSSDKFieldsEditActivity
import com.zoho.sign.sdk.extension.orFalse

class FieldCheckedListener(
    @JvmField val binding: SignFormBindingBase,
    @JvmField val activity: ZSSDKFieldsEditActivity
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(
        buttonView: CompoundButton?,
        isChecked: Boolean
    ) {
        val validationModel = activity.viewModel.config
        // With no config or no field type there is nothing to update, so the listener returns.
        val fieldType = validationModel?.fieldType ?: return
        when (fieldType) {
            "Textfield" -> {
                val extraViewText = binding.extraField.text
                val extraViewIsEmpty = extraViewText?.isEmpty().orFalse()
                if (extraViewIsEmpty && !isChecked) {
                    binding.extraLayout.run {
                        error = ""
                        isErrorEnabled = false
                    }
                }
            }

            "Checkbox" -> {
                binding.agreeCheck.run {
                    this.isChecked = isChecked
                    this.isEnabled = !isChecked
                }
            }
        }
    }
}
