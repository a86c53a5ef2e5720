/*
 * Handles an observed value by kind. Kind 0 takes a selected-signer count; when it is positive,
 * the SignatureFragment's selectedIds are refreshed from its view model, and the logo is shown if
 * a contract-owner role is among them. Other kinds clear a u0_2 holder when it holds the given
 * signer and mark that signer unselected.
 */
package app.contract.ui2

import android.view.View
import com.zoho.contract.viewmodel.AddOrEditSignersList
import contract.status.ContractStatuses
import d0.u0_2

class SignerSelectionHandler(private val kind: Int, private val owner: Any) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                // A null count is treated as 0, so nothing happens.
                if ((value as Int?)?.toInt() ?: 0 > 0) {
                    val fragment = owner as SignatureFragment
                    fragment.selectedIds.clear()
                    fragment.selectedIds = fragment.getSignatureViewModel().selectedSignerIds()
                    if (ContractStatuses.hasContractOwnerRole(fragment.selectedIds)) {
                        fragment.binding.logoImage.visibility = View.VISIBLE
                    }
                }
            }
            else -> {
                val signer = value as AddOrEditSignersList
                val selectedState = owner as u0_2<AddOrEditSignersList?>
                if (selectedState.value == signer) {
                    selectedState.value = null
                    signer.setSelected(false)
                }
            }
        }
    }
}
