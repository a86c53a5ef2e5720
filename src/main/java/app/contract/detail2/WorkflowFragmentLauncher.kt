/*
 * When the approval module is enabled, builds an ApprovalFragment from the cached contract
 * approval response and puts it in the frameLayout container. The new fragment, or null, is stored
 * in the activity's amendmentFragment.
 */
package app.contract.detail2

import android.view.View
import app.approval.ApprovalFragment
import com.zoho.contract.R
import com.zoho.contract.activity.ContractDetailActivity

class WorkflowFragmentLauncher(private val activity: ContractDetailActivity): (Boolean) -> Unit {

    override fun invoke(isApprovalModuleEnabled: Boolean) {
        try {
            if(isApprovalModuleEnabled) {

                val approvalResponse = activity.viewModel.contractApprovalLive.value
                // A missing response gives an empty list, but the response's contractTypeWorkFlow
                // may itself be null.
                val workflowList = if (approvalResponse != null) approvalResponse.contractTypeWorkFlow else emptyList()
                val transaction = activity.supportFragmentManager.beginTransaction()

                // A null workflow list leaves amendmentFragment null, so the block below is
                // skipped and nothing is committed.
                activity.amendmentFragment = workflowList?.let { ApprovalFragment.Factory.newInstance(activity.getString(R.string.audit), it) }

                activity.amendmentFragment?.let {
                    transaction.replace(
                        R.id.frameLayout,
                        it, null
                    )
                    // The container is made visible before commit, which schedules the replace
                    // instead of running it at once.
                    activity.dataBinding.frameLayout.visibility = View.VISIBLE
                    transaction.commit()
                    workflowList?.toMutableList()?.clear()
                }
            }

        } catch (ex: Exception){
            // errors while showing the workflow are ignored
        }
    }
}
