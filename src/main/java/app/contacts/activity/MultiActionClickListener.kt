/*
 * Handles two click actions chosen by actionType, with target and payload cast to types that
 * depend on it. Action 0 opens a non-cancelable edit dialog prefilled from an AddedUser and shown
 * on an AddCounterPartyActivity. Any other value sets a VerificationTypeFragment's SMS toggle from
 * the checkbox state and asks it to update to SMS.
 */
package app.contacts.activity

import android.os.Bundle
import android.view.View
import app.binding2.VerificationDialogBinding
import app.contract.ui3.AddCounterpartyDialogFragment
import app.recipient.VerificationTypeFragment
import com.zoho.common.model.addcounterpartypayload.AddedUser
import com.zoho.counterparties.activity.AddCounterPartyActivity
import com.zoho.sign.sdk.extension.VerificationType

/**
 * Combined click listener for edit and verification actions
 */
class MultiActionClickListener(
    private val actionType: Int,
    private val target: Any,
    private val payload: Any
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (actionType) {
            0 -> { // Edit
                // If target or payload do not match the types this action expects, the cast throws
                // ClassCastException.
                val user = target as AddedUser
                val dialog = AddCounterpartyDialogFragment()
                val bundle = Bundle()
                dialog.initialName = user.displayName
                dialog.initialEmail = user.emailId
                dialog.initialCompany = user.jobTitle
                dialog.initialPhone = user.phoneNumber
                dialog.isEditMode = true
                // The bundle stays empty; the prefilled values reach the dialog through its
                // properties instead.
                dialog.setArguments(bundle)
                dialog.isCancelable = false
                dialog.show((payload as AddCounterPartyActivity).supportFragmentManager, dialog.tag)
            }
            else -> { // SMS Verification toggle
                val fragment = target as VerificationTypeFragment
                val dialogBinding = payload as VerificationDialogBinding
                // The toggle gets the opposite of the checkbox's selected state, e.g. a selected
                // checkbox sets smsToggle to false.
                val isSelected = dialogBinding.smsOption.checkbox.isSelected
                fragment.viewModel.smsToggle.value = !isSelected
                fragment.updateVerificationType(VerificationType.SMS)
            }
        }
    }
}
