/*
 * Handles the continue tap of a ReportDialog by choosing a draft action from the shared view
 * model's stage and amendment type, then closing the dialog. With no network it only shows a toast
 * and the dialog stays open.
 */
package app.sheets

import Lc.g_2
import android.view.View
import android.widget.Toast
import androidx.lifecycle.viewModelScope
import app.R
import app.contract.viewmodel.ContractViewModel2
import app.contract.viewmodel.DraftCompleteContinuation
import app.contract.viewmodel.SaveDraftTypeLambda
import app.contract.viewmodel.SubmitDraftHandler
import app.resources.AppResources
import contract.status.ContractStatuses

class ContinueClickListener(val fragment: ReportDialog) : View.OnClickListener {


    override fun onClick(p0: View?) {

        val networkAvailable = AppResources.isNetworkAvailable()
        if(networkAvailable) {

            val vm: ContractViewModel2 = fragment.viewModel.value
            // Draft-complete stages and the renewal and extension draft stages take this branch
            // whatever amendmentType is. For example, stage renewal-draft with amendmentType 3
            // still goes to SubmitDraftHandler.
            if (ContractStatuses.isDraftComplete(vm.stageApiName)||vm.stageApiName ==
                "renewal-draft" || vm.stageApiName ==
                "extension-draft") {

                // The flag is set before the g_2.c call below, so observers see the submitting
                // state first.
                vm.submittingDraft.setValue(true)
                // starts the coroutine with the default context and start mode
                g_2.c(vm.viewModelScope, null, null, SubmitDraftHandler(vm, null), 3)
            } else {
                val recalledDraft = ContractStatuses.isApprovalRecalled(vm.stageApiName)
                if (recalledDraft) {
                    // For a recalled approval, types 3 and 4 set markFlag and pass
                    // DraftCompleteContinuation or SaveDraftTypeLambda, built on the view model,
                    // to g_2.c. Any other value, and any stage that is not recalled, goes to
                    // completeDraft.
                    when (vm.amendmentType) {
                        3 -> {
                            vm.markFlag.setValue(true)
                            g_2.c(vm.viewModelScope, null, null, DraftCompleteContinuation(vm, null), 3)
                        }

                        4 -> {

                            vm.markFlag.setValue(true)
                            g_2.c(vm.viewModelScope, null, null, SaveDraftTypeLambda(vm, null), 3)
                        }

                        else -> vm.completeDraft()
                    }
                } else {
                    vm.completeDraft()
                }
            }
            fragment.dismiss()
        }else {
            val noNetworkMessage = fragment.getString(R.string.no_internet_message)
            Toast.makeText(fragment.requireContext().applicationContext, noNetworkMessage, Toast.LENGTH_LONG).show()

        }


    }
}
