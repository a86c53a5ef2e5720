/*
 * When a fragment result carries SIGN_DECLINED_PAGE_REFRESH set to true, reloads the contract
 * details using the view model's own contract and amendment ids.
 */
package app.contract.detail2

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import com.zoho.contract.activity.ContractDetailActivity

class DeclinedRefreshListener(private val activity: ContractDetailActivity): FragmentResultListener {

    override fun onFragmentResult(requestKey: String, bundle: Bundle) {
        // An empty bundle is ignored, and a missing key reads as false.
        if (bundle.size() > 0) {
            if(bundle.getBoolean("SIGN_DECLINED_PAGE_REFRESH")) {
                activity.viewModel.reloadContractDetails(
                    activity.viewModel.contractId,
                    activity.viewModel.amendmentId
                )
            }
        }
    }
}
