/*
 * Reacts to the answer from a confirmation dialog, chosen by its request code, on behalf of the
 * creator activity. Code 36 resumes the pending request on a positive answer and closes the
 * activity otherwise. Code 26 starts deleting all documents on a positive answer. Other codes do
 * nothing.
 */
package app.creator.observers

import androidx.lifecycle.viewModelScope
import app.sign.request.DeleteAllDocumentsAction
import com.zoho.sign.sdk.R
import com.zoho.sign.sdk.creator.ZSSDKCreatorActivity
import com.zoho.sign.sdk.network.NetworkState
import com.zoho.sign.sdk.util.DialogListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CreatorDialogHandler(
    private val activity: ZSSDKCreatorActivity
) : (DialogListener) -> Unit {
    override fun invoke(dialogListener: DialogListener) {
        when (dialogListener.requestCode) {
            // Confirmation to continue with the pending request
            36 -> {
                if (dialogListener.isPositiveClicked) {
                    with(activity) {
                        // isSyncing is set before either resume call, so it is already true when
                        // the finalized or draft path runs.
                        if (viewModel.isFinalized) {
                            viewModel.isSyncing = true
                            resumeFinalizedRequest()
                        } else {
                            viewModel.isSyncing = true
                            resumeDraftRequest()
                        }
                    }
                } else {
                    activity.finish()
                }
            }

            // Confirmation to delete all uploaded documents
            26 -> {
                if (dialogListener.isPositiveClicked) {
                    with(activity) {
                        // The delete runs only when the request has neither a name nor an id;
                        // otherwise a positive answer does nothing.
                        if (
                            viewModel.requestName.isEmpty()
                            && viewModel.requestId.isEmpty()
                        ) {
                            val state = viewModel.networkState.value
                            // A cancel is tried only while the state reads LOADING, and a null
                            // sendingSession makes it a no-op.
                            if (state == NetworkState.LOADING) {
                                viewModel.sendingSession?.cancel()
                            }
                            viewModel.apply {
                                // The loading event is posted before the launch, so progress shows
                                // before the delete starts.
                                networkEvents.value = NetworkState.loading(
                                    sdkUtils.getResourceString(R.string.delete_doc_msg),
                                    "api_delete_all_document"
                                )
                                viewModelScope.launch(Dispatchers.IO) {
                                    // this@apply is the view model and this is the coroutine
                                    // scope, which the action receives.
                                    DeleteAllDocumentsAction(this@apply).invoke(this)
                                }
                            }
                        }
                    }
                }
            }

            else -> {}
        }
    }
}
