package app.contract.ui2

import android.os.Bundle
import app.dialog.DialogData
import app.dialog.InfoDialogFragment
import com.zoho.contract.R
import com.zoho.contract.fragment.contractdetail.DueHistoryRecurringObligationFragment
import contract.status.ContractStatuses

/**
 * Explains, on the due history page, why an instance's status cannot be changed on this plan;
 * the message names the account owner unless the user is the account owner.
 */
class ShowInfoDialogAction(
    private val fragment: DueHistoryRecurringObligationFragment
) : () -> Unit {
    override fun invoke() {
        val title = fragment.getString(R.string.office_approval)
        val message = if (ContractStatuses.isAccountOwner(fragment.viewModel.appDataModule.getRole())) {
            fragment.getString(R.string.apprve_yourself)
        } else {
            fragment.getString(R.string.approver_warning, fragment.accountOwner)
        }
        val dialog = InfoDialogFragment()
        dialog.dialogData = DialogData(title, message)
        dialog.arguments = Bundle()
        dialog.show(fragment.parentFragmentManager, dialog.tag)
    }
}
