package app.contract.ui3

import android.view.View
import app.util.isNullBlank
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
                    // when blank or when isNullBlank holds.
                    fragment.listener?.onAddCounterparty(
                        AddedUser(
                            name = fragment.binding.fourthDropdown.text.toString(),
                            eMailId = fragment.binding.firstDropdown.text.toString(),
                            company = fragment.binding.secondDropdown.text.toString().takeUnless { it.isNullOrBlank() || it.isNullBlank() },
                            phone = fragment.binding.thirdDropdown.text.toString()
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
