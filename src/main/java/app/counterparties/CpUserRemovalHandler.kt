package app.counterparties

import android.os.Bundle
import com.zoho.contract.viewmodel.AddOrEditSignersList
import dialog.OrganizationDialog
import viewmodel.ContractSignersViewModel

class CpUserRemovalHandler(val target: Any, val kind: Int) : Function1<Any?, Unit> {
    override fun invoke(p0: Any?) {
        when (this.kind) {
            0 -> {
                if (p0 as Boolean) {
                    val b = target as PlanFragment
                    val orgName = b.orgName
                    // A dialog is built only when orgName is set. showOrganizationDialog.k(false)
                    // runs either way.
                    val dialog: OrganizationDialog?
                    if (orgName != null) {
                        val position = b.viewModel.selectedPosition.value
                        dialog = OrganizationDialog()
                        val bundle = Bundle()
                        dialog.orgName = orgName
                        dialog.selectedPosition = position
                        // The bundle stays empty. orgName and selectedPosition are set as dialog
                        // properties, not through arguments.
                        dialog.arguments = bundle
                    } else {
                        dialog = null
                    }
                    if (dialog != null) {
                        dialog.show(b.requireActivity().supportFragmentManager, dialog.tag)
                    }
                    b.viewModel.showOrganizationDialog.k(false)
                }
            }
            else -> {
                val cpUser = p0 as AddOrEditSignersList
                val b = target as ContractSignersViewModel
                // minus drops only the first element equal to cpUser. counterPartySigners drops
                // every entry with the same e-mail.
                b.cpUsers.value = b.cpUsers.value.minus(cpUser)
                b.counterPartySigners.value = b.counterPartySigners.value.filter { it.emailId != cpUser.emailId }
                b.selectedEmails.remove(cpUser.emailId)
                b.refreshCpUsers()
                // Order is refreshed only when the toggle is enabled. The remaining updates run in
                // every case.
                if (b.toggleState.enabled.value) {
                    b.refreshOrder()
                }
                b.updateRecipients()
                b.updateButtonState()
                b.notifyChanged()
            }
        }
    }
}
