/*
 * Handles two uses, chosen by kind. Kind 0 turns a DownloadAction into a download for an
 * AmendmentFragment. Any other kind casts the argument to AddOrEditSignersList and passes it to
 * target, which must then be a function taking that type.
 */
package app.contract.ui2

import com.zoho.contract.viewmodel.AddOrEditSignersList
import com.zoho.contract.viewmodel.DownloadAction

class ActionCallback2(val target: Any, val kind: Int) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val action = p1 as DownloadAction? ?: return Unit
                val f = target as AmendmentFragment
                // If the contract id or the download type is missing, it returns before any
                // download, and the three view-model values below keep their current values.
                val contractId = f.viewModel.errorTextView.value ?: return Unit
                val downloadType = f.viewModel.subtitleView.value ?: return Unit
                when (action) {
                    DownloadAction.AMENDMENT_SIGNED -> f.download(contractId, "amendmentletter", downloadType)
                    DownloadAction.AMENDMENT_DOCUMENT -> f.download(contractId, "contractamendmentletter", downloadType)
                }
                // These values are set to null only after a download has been requested.
                f.viewModel.downloadAction.setValue(null)
                f.viewModel.errorTextState.setValue(null)
                f.viewModel.subtitleText.setValue(null)
                return Unit
            }
            else -> {
                val signer = p1 as AddOrEditSignersList
                (target as (AddOrEditSignersList) -> Any?).invoke(signer)
                return Unit
            }
        }
    }
}
