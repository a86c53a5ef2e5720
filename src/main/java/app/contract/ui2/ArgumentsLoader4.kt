/*
 * Acts as a fragment result listener that, on the first result it gets, copies the portal id and
 * file tag from the fragment's arguments into the view model and starts the renewal request
 * without a refresh.
 */
package app.contract.ui2

import android.os.Bundle
import app.contract.viewmodel.renewalRequestJob

class ArgumentsLoader4(
    private val fragment: RenewalFragment,
) : (String, Bundle) -> Unit {
    override fun invoke(requestKey: String, result: Bundle) {
        // If the fragment has no arguments, hasLoaded stays false, so the next result tries again.
        if (!fragment.hasLoaded) {
            fragment.arguments?.let { args ->
                val viewModel = fragment.viewModel
                // The amendment id and owner name are read but not used
                args.getString("CONTRACTAMENDMENTID")
                viewModel.portalId = args.getString("CONTRACT API NAME") ?: ""
                args.getString("CONTRACT_OWNER_NAME")
                viewModel.fileTag = args.getString("CONTRACT NAME")
                renewalRequestJob(viewModel, false, viewModel.portalId ?: "")
                fragment.hasLoaded = true
            }
        }
    }
}
