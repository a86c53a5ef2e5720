package app.counterparties

import com.zoho.contract.viewmodel.AddOrEditSignersList
import app.ui3.UiUtils
import viewmodel.ContractSignersViewModel

class SignerRemovalHandler(val target: Any, val kind: Int) : Function1<Any?, Unit> {
    override fun invoke(p0: Any?) {
        when (this.kind) {
            0 -> {
                if (p0 as Boolean) {
                    val b = target as PlanFragment
                    UiUtils.showSnackbar(b.dataBinding.parentLayout, b.getString(2131952079), b.requireActivity(), R.color.bottom_in_app_notification_success)
                    b.viewModel.successMessageEvent?.k(false)
                }
            }
            else -> {
                val user = p0 as AddOrEditSignersList
                val b = target as ContractSignersViewModel
                // minus removes only the first element equal to user.
                b.signers.value = b.signers.value.minus(user)
                b.selectedEmails.remove(user.emailId)
                b.refreshSigners()
                // Order is refreshed only when the toggle is enabled. Recipients, button state and
                // notification follow in every case, after the lists change.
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
