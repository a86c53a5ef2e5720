/*
 * Checks the dialog's input on click according to fieldType. On failure it sets an error on the
 * input layout and stops. On success it passes the position, the untrimmed text and fieldType to
 * the fragment's listener, then dismisses the dialog.
 */
package app.dialog3

import android.view.View
import com.zoho.sign.sdk.extension.TextValidationType
import com.zoho.sign.sdk.extension.hideKeyboardForFragment
import com.zoho.sign.sdk.extension.isValidEmail

class FieldValidationClickListener(
    private val fragment: InputDialogFragment,
    private val fieldType: String,
    private val regexPattern: String,
    private val regexErrorMessage: String,
    private val required: Boolean,
    private val position: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.hideKeyboardForFragment()
        // "Email" checks the trimmed text with isValidEmail, and any other type other than
        // "Textfield" fails only when the field is required and the trimmed text is empty.
        when (fieldType) {
            "Email" ->
                if (!isValidEmail(fragment.binding!!.inputField.text?.trim().toString())) {
                    fragment.binding!!.inputLayout.error = TextValidationType.Email.getRegexErrorMessage(
                        fragment.resources,
                    )
                    return
                }

            "Textfield" ->
                if (!Regex(regexPattern).matches(
                        fragment.binding!!.inputField.text
                            ?.trim()
                            .toString(),
                    ) &&
                    regexPattern.length > 0
                ) {
                    fragment.binding!!.inputLayout.error = regexErrorMessage
                    return
                }

            else ->
                if (required &&
                    fragment.binding!!.inputField.text
                        ?.trim()
                        .toString()
                        .length == 0
                ) {
                    fragment.binding!!.inputLayout.error = regexErrorMessage
                    return
                }
        }

        // If listener is null no result is reported, but the dialog is still dismissed.
        fragment.listener?.onInputEntered(
            position,
            fragment.binding!!.inputField.text
                .toString(),
            fieldType,
        )
        fragment.dismiss()
    }
}
