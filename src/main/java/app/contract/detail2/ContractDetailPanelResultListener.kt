package app.contract.detail2

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import com.zoho.contract.R
import com.zoho.contract.activity.ContractDetailActivity

// Hides and removes the current fragment when a non-empty result is received
// while the frame layout holds a fragment
class ContractDetailPanelResultListener(
    private val contractDetailActivity: ContractDetailActivity
) : FragmentResultListener {
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        // An empty bundle is ignored, so only a result carrying at least one entry can close the
        // panel.
        if (result.size() > 0) {
            val fragment = contractDetailActivity.supportFragmentManager.findFragmentById(R.id.frameLayout)
            // Nothing is removed when frameLayout holds no fragment or helper is null.
            if (fragment != null) {
                contractDetailActivity.helper?.let {
                    contractDetailActivity.hideAndRemoveFragment(it)
                }
            }
        }
    }
}
