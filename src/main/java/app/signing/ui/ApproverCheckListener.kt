/*
 * Updates the done button's label whenever the pending-signer checkbox changes. The approver flag
 * arrives as a shared BooleanRef filled in by RecipientListDialog.onViewCreated, and it is read
 * fresh on every change.
 */
package app.signing.ui

import android.widget.CompoundButton
import app.R
import app.binding2.CheckableListBinding
import com.zoho.sign.sdk.util.SignUtils2
import kotlin.jvm.internal.Ref

class ApproverCheckListener(private val binding: CheckableListBinding, private val dialog: RecipientListDialog, private val approverRecipient: Ref.BooleanRef):CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(checkBox: CompoundButton, isChecked: Boolean) {
        val binding = binding
        val dialog = dialog
        val approverRecipient = approverRecipient
        // In-person signing is checked on each call from the dialog's current first recipient.
        val inPersonSign = dialog.isInPersonSigning()
        val isApprover = approverRecipient.element
        // When checked, in-person signing takes priority over the approver flag, giving one of
        // three "done" labels. When unchecked, the label is always "yet to get signed", whatever
        // the other flags are.
        if(isChecked) binding.button.text = if (inPersonSign) SignUtils2.getInstance().getResourceString(R.string.select_persons_to_sign_done) else if (isApprover) SignUtils2.getInstance().getResourceString(R.string.label_get_approver_and_signer_done) else SignUtils2.getInstance().getResourceString(R.string.label_get_signer_done) else binding.button.text = SignUtils2.getInstance().getResourceString(R.string.label_yet_to_get_signed)
    }
}
