/*
 * Fragment result listener that launches a DraftSubmitContinuation on the view model's scope
 * whenever the result bundle has at least one entry; the request key and bundle contents are not
 * read.
 */
package app.contract.detail2

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import androidx.lifecycle.viewModelScope
import app.contract.viewmodel.DraftSubmitContinuation
import com.zoho.contract.activity.ContractDetailActivity
import kotlinx.coroutines.launch

// Starts a view model coroutine when a non-empty fragment result is received
class ContractDetailRefreshListener(
    private val contractDetailActivity: ContractDetailActivity
) : FragmentResultListener {
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        if (result.size() > 0) {
            val viewModel = contractDetailActivity.viewModel
            // The coroutine runs in viewModelScope, so it is tied to the view model's lifetime,
            // not this listener's.
            viewModel.viewModelScope.launch { DraftSubmitContinuation(viewModel)() }
        }
    }
}
