/*
 * When invoked with a non-null upload model, runs DocumentOrderUpdateJob for it on the IO
 * dispatcher. A null model does nothing.
 */
package app.creator.observers

import androidx.lifecycle.viewModelScope
import app.sign.request.DocumentOrderUpdateJob
import com.zoho.sign.sdk.creator.ZSSDKCreatorActivity
import com.zoho.sign.sdk.network.domainmodel.DomainUploadDocumentModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class UploadDocumentAction(
    private val model: DomainUploadDocumentModel?,
    private val activity: ZSSDKCreatorActivity
) : () -> Unit {
    override fun invoke() {
        with(activity) {
            model?.let { doc ->
                viewModel.apply {
                    // Because the work runs in viewModelScope, it is cancelled when the view model
                    // is cleared.
                    viewModelScope.launch(Dispatchers.IO) {
                        DocumentOrderUpdateJob(this@apply, doc).run()
                    }
                }
            }
        }
    }
}
