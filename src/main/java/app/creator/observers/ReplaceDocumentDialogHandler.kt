/*
 * Handles the answer to a replace-document prompt for one upload model. On a positive answer the
 * model gets deleteAndReplace set and goes to the activity's replaceDocument. On a negative answer
 * UpdateDocumentIdCoroutine runs with the view model and model on the IO dispatcher. A null model
 * makes either answer a no-op.
 */
package app.creator.observers

import androidx.lifecycle.viewModelScope
import app.sign.request.UpdateDocumentIdCoroutine
import com.zoho.sign.sdk.creator.ZSSDKCreatorActivity
import com.zoho.sign.sdk.network.domainmodel.DomainUploadDocumentModel
import com.zoho.sign.sdk.util.DialogListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ReplaceDocumentDialogHandler(
    private val model: DomainUploadDocumentModel?,
    private val activity: ZSSDKCreatorActivity
) : (DialogListener) -> Unit{
    override fun invoke(dialogListener: DialogListener) {
        if (dialogListener.isPositiveClicked) {
            model?.apply {
                // The flag is set before replaceDocument receives the model.
                deleteAndReplace = true
                activity.replaceDocument(this)
            }
        } else {
            model?.let { doc ->
                activity.viewModel.apply {
                    viewModelScope.launch(Dispatchers.IO) {
                        UpdateDocumentIdCoroutine(this@apply, doc).execute()
                    }
                }
            }
        }
    }
}
