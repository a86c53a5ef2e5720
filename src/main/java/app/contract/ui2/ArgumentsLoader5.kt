/*
 * Handles a fragment result callback for the agreement history screen. On the first call that
 * finds arguments, it copies the contract titles into the view model and starts a history load in
 * the view model's coroutine scope.
 */
package app.contract.ui2

import android.os.Bundle
import androidx.lifecycle.viewModelScope
import app.contract.viewmodel.AgreementHistoryLoader
import kotlinx.coroutines.launch

class ArgumentsLoader5(private val fragment: AgreementHistoryFragment) : (String, Bundle) -> Unit {
    override fun invoke(key: String, bundle: Bundle) {
        // hasPendingRequest is set only after a load is launched, so a call made while the
        // arguments are null does nothing and a later call can still load.
        if (this.fragment.hasPendingRequest) return
        val args = this.fragment.getArguments()
        if (args != null) {
            val viewModel = this.fragment.viewModel
            args.getString("CONTRACTAMENDMENTID")
            val title = args.getString("CONTRACT API NAME")
            viewModel.documentTitle = title ?: ""
            val fileTitle = args.getString("CONTRACT NAME")
            viewModel.fileTitle = fileTitle ?: ""
            args.getString("CONTRACT_OWNER_NAME")
            val documentTitle = viewModel.documentTitle
            // documentTitle is read back after it is assigned, so a missing title argument loads
            // with an empty title.
            viewModel.viewModelScope.launch { AgreementHistoryLoader(viewModel, documentTitle ?: "").load() }
            this.fragment.hasPendingRequest = true
        }
    }
}
