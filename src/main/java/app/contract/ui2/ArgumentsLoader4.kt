package app.contract.ui2

import android.os.Bundle
import androidx.lifecycle.viewModelScope
import app.contract.viewmodel.RenewalRequestJob
import kotlinx.coroutines.launch

class ArgumentsLoader4(
    private val fragment: RenewalFragment,
) : (String, Bundle) -> Unit {
    /**
     * Loads only once per fragment. hasLoaded stays false while arguments are null, so a later
     * result tries again.
     */
    override fun invoke(requestKey: String, result: Bundle) {
        if (!fragment.hasLoaded) {
            fragment.arguments?.let { args ->
                val viewModel = fragment.viewModel
                // The amendment id and owner name are read but not used
                args.getString("CONTRACTAMENDMENTID")
                // A missing api name becomes an empty string before the renewal request uses it.
                viewModel.contractApiName = args.getString("CONTRACT API NAME") ?: ""
                args.getString("CONTRACT_OWNER_NAME")
                viewModel.contractName = args.getString("CONTRACT NAME")
                viewModel.viewModelScope.launch(block = RenewalRequestJob(viewModel, false, viewModel.contractApiName, null))
                fragment.hasLoaded = true
            }
        }
    }
}
