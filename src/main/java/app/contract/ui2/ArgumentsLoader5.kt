package app.contract.ui2

import android.os.Bundle
import androidx.lifecycle.viewModelScope
import app.contract.viewmodel.AgreementHistoryLoader
import kotlinx.coroutines.launch

/**
 * Loads agreement history once. After a load, hasPendingRequest makes later calls return early.
 */
class ArgumentsLoader5(private val fragment: ContractFragment) : (String, Bundle) -> Unit {
    override fun invoke(key: String, bundle: Bundle) {
        if (this.fragment.hasPendingRequest) return
        val args = this.fragment.getArguments()
        if (args != null) {
            val viewModel = this.fragment.getViewModel()
            args.getString("CONTRACTAMENDMENTID")
            val title = args.getString("CONTRACT API NAME")
            // A missing title or file name becomes an empty string.
            viewModel.setDocumentTitle(title ?: "")
            val fileTitle = args.getString("CONTRACT NAME")
            viewModel.setFileTitle(fileTitle ?: "")
            args.getString("CONTRACT_OWNER_NAME")
            val documentTitle = viewModel.getDocumentTitle()
            // Must run after setDocumentTitle, because the loader gets the title read back from
            // the view model.
            viewModel.viewModelScope.launch(block = AgreementHistoryLoader(viewModel, documentTitle, null))
            // Set only when arguments exist, so a call without them does not block later loads.
            this.fragment.hasPendingRequest = true
        }
    }
}
