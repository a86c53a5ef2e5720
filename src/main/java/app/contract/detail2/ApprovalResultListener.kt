/*
 * Reacts to a fragment result by opening an ApprovalCycleFragment in the bottom sheet container.
 * It passes the fragment the previous cycle data from the result, together with the owner name and
 * contract name taken from the activity.
 */
package app.contract.detail2

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import app.contract.ui.ApprovalCycleFragment
import com.zoho.contract.R
import com.zoho.contract.activity.ContractDetailActivity

class ApprovalResultListener(
    private val activity: ContractDetailActivity
) : FragmentResultListener {
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        // An empty result bundle is ignored, so no fragment is shown.
        if (result.size() > 0) {
            val previousApprovalInfo = result.getString("APPROVAL_PREVIOUS_CYCLE_DATA")
            val transaction = activity.supportFragmentManager.beginTransaction()

            val contractOwnerName = activity.viewModel.ownerNameLive.value
            val contractName = activity.contractName

            val fragment = ApprovalCycleFragment().apply {
                arguments = Bundle().apply {
                    putString("APPROVAL_CYCLE_DATA", previousApprovalInfo)
                    putString("CONTRACT_OWNER_NAME", contractOwnerName)
                    putString("CONTRACT NAME", contractName)
                }
            }

            // The activity keeps the new fragment as its helper.
            activity.helper = fragment

            transaction.replace(
                R.id.bottom_sheet_container,
                fragment,
                null
            )

            // runOnCommit queues DetailLoadingRunnable so that it runs only after this replace
            // transaction has been committed.
            val ccenter = DetailLoadingRunnable(activity)
            transaction.runOnCommit(ccenter)

            transaction.commit()
        }
    }
}
