/*
 * Shows an information dialog on the fragment's parent fragment manager. The message depends on
 * whether the view model's owner role counts as the account owner; otherwise it names the
 * fragment's account owner.
 */
package app.contract.ui2

import android.os.Bundle
import app.R
import app.dialog.DialogData
import app.dialog.InfoDialogFragment
import com.zoho.contract.fragment.contractdetail.DueHistoryRecurringObligationFragment
import contract.status.ContractStatuses

private class DraftSheetHandler(
    private val fragment: DueHistoryRecurringObligationFragment
) : () -> Unit {
    override fun invoke() {
        // May be null if the LiveData has no value yet; it is passed to isAccountOwner as it is.
        val isOwner = fragment.viewModel.ownerRoleLive.value
        val title = fragment.getString(R.string.important)
        val message = if (ContractStatuses.isAccountOwner(isOwner)) fragment.getString(R.string.NEGOTIATION_ADD_SIGNER_ASSIGN_SIGNER) else fragment.getString(R.string.contract_share_instruction_message, fragment.accountOwner)
        val dialogData = DialogData(title, message)
        val dialogFragment = InfoDialogFragment()
        val args = Bundle()
        // The dialog data is set as a property, not put into the Bundle.
        dialogFragment.dialogData = dialogData
        dialogFragment.arguments = args
        dialogFragment.show(fragment.parentFragmentManager, dialogFragment.tag)
    }
}
