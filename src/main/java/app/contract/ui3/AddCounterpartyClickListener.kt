package app.contract.ui3

import android.view.View
import util.StringUtils
import com.zoho.common.model.addcounterpartypayload.AddedUser
import com.zoho.editor.preview.PreviewActivity

/**
 * kind 0 expects an AddCounterpartyDialogFragment as target; any other kind expects a
 * PreviewActivity and only finishes it.
 */
class AddCounterpartyClickListener(val target: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when(kind) {
            0->{
                val fragment = target as AddCounterpartyDialogFragment
                if (fragment.validateForm()) {
                    // Nothing is sent or closed unless validateForm passes; company becomes null
                    // when blank or when it reads "null".
                    fragment.listener?.onUserAdded(
                        AddedUser(
                            displayName = fragment.binding.fourthDropdown.text.toString(),
                            emailId = fragment.binding.firstDropdown.text.toString(),
                            jobTitle = fragment.binding.secondDropdown.text.toString().takeUnless { it.isNullOrBlank() || StringUtils.isNullString(it) },
                            phoneNumber = fragment.binding.thirdDropdown.text.toString()
                        )
                    )
                    fragment.dialog?.dismiss()
                }
            }
            else->{
                val activity = target as PreviewActivity

                activity.finish()
            }
        }
    }
}
