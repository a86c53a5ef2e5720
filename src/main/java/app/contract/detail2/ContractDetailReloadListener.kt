/*
 * Fragment result listener that launches a DetailsReloadCoroutine on the view model's scope only
 * when the bundle is non-empty and its reload flag is true.
 */
package app.contract.detail2

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import androidx.lifecycle.viewModelScope
import app.contract.viewmodel.DetailsReloadCoroutine
import com.zoho.contract.activity.ContractDetailActivity
import kotlinx.coroutines.launch

// Reloads the contract detail section when the result asks for it
class ContractDetailReloadListener(
    private val contractDetailActivity: ContractDetailActivity
) : FragmentResultListener {
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        if (result.size() > 0) {
            val viewModel = contractDetailActivity.viewModel
            // getBoolean returns false for a missing key, so a non-empty bundle without this key
            // triggers nothing.
            if (result.getBoolean("RELOAD_CONTRACT_DETAIL_SECTION")) {
                viewModel.viewModelScope.launch { DetailsReloadCoroutine(viewModel).run() }
            }
        }
    }
}
