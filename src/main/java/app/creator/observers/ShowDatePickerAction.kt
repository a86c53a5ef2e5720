/*
 * Hides the keyboard, then opens ValidityBottomSheet titled with the select-validity string and
 * seeded with the contact details field's current text.
 */
package app.creator.observers

import app.binding2.ContentBindingBase
import app.recipient.ValidityBottomSheet
import com.zoho.sign.sdk.creator.ZSSDKCreatorActivity
import com.zoho.sign.sdk.extension.hideKeyboard

class ShowDatePickerAction(private val binding: ContentBindingBase, private val activity: ZSSDKCreatorActivity) : () -> Unit {
    override fun invoke() {
            activity.hideKeyboard()
            // The field text is passed as a string, or as null when the field has no text;
            // "dd/MM/yyyy" is the date pattern the sheet receives.
            ValidityBottomSheet.show(
                activity.supportFragmentManager,
                activity.getString(app.senzippy.R.string.zs_creator_select_validity),
                false,
                binding.contactDetails.inputField.text?.toString(),
                null,
                "dd/MM/yyyy",
                0L
            )

    }
}
