package app.contract.ui2

import android.view.View
import androidx.fragment.app.s_2
import app.contract.ui3.ActionSheetFragment
import app.counterparty.CounterPartyViewModel

/**
 * Type 0 reloads revisions for an AmendmentRevisionFragment. Other types mark counterparty
 * processing as stopped from an ActionSheetFragment.
 */
class ClickListener(
    private val target: s_2,
    private val type: Int,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (type) {
            0 -> {
                val revisionViewModel = (target as AmendmentRevisionFragment).revisionViewModel
                if (revisionViewModel != null) {
                    // Filters are replaced before the reload so it runs with the new filter.
                    revisionViewModel.filterParams = ContractFilter2()
                }
                val currentViewModel = target.revisionViewModel
                if (currentViewModel != null) {
                    if (currentViewModel.isLoading != null) {
                        currentViewModel.isLoading?.k(false)
                    }
                }
                // revisionViewModel must be non-null here, or this throws.
                target.revisionViewModel!!.loadRevisions(target.contractId, target.contractName)
            }
            else -> {
                val statusUpdate = S6.r_2()
                // The payload sets status to "stopped-processing".
                statusUpdate.w("status", "stopped-processing")
                val sheet = target as ActionSheetFragment
                (sheet.viewModel.value as CounterPartyViewModel).submitStatusUpdate(sheet.title, sheet.subtitle, statusUpdate)
                sheet.g()
                // After submitting, editing and the active status are both switched off.
                val viewModel = sheet.viewModel
                (viewModel.value as CounterPartyViewModel).canEdit.k(false)
                (viewModel.value as CounterPartyViewModel).isStatusActive.k(false)
            }
        }
    }
}
