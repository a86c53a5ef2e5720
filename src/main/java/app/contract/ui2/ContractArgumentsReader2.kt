package app.contract.ui2

import android.os.Bundle
import androidx.lifecycle.viewModelScope
import app.contract.viewmodel.fetchAmendments
import kotlinx.coroutines.launch

// Reads contract info from fragment arguments and fires the loading pipeline.
// The amendment id and owner name are read but not used.

class ContractArgumentsReader2(
    private val fragment: AmendmentFragment
) : (String, Bundle) -> Unit {

    override fun invoke(s: String, bundle: Bundle) {
        // Runs the pipeline once per fragment; the flag is set only after the load is launched.
        if (fragment.hasLoaded) return

        // Without arguments, returns before setting the flag, so a later call can still load.
        val args = fragment.arguments ?: return

        val viewModel2 = fragment.viewModel2
        args.getString("CONTRACTAMENDMENTID")
        viewModel2.selectedFormat = args.getString("CONTRACT API NAME") ?: ""
        args.getString("CONTRACT_OWNER_NAME")
        viewModel2.fileNamePrefix = args.getString("CONTRACT NAME") ?: ""
        val selectedFormat = viewModel2.selectedFormat
        viewModel2.viewModelScope.launch {
            viewModel2.fetchAmendments(selectedFormat ?: "")
        }

        fragment.hasLoaded = true
    }
}
