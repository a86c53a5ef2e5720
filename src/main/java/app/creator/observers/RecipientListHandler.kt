/*
 * Observes the recipient list and switches the creator screen between an empty placeholder and the
 * list shown by recipientDetailsAdapter. It also enables or disables the continue button,
 * depending on the flipper's current child and on the uploaded documents, and hides the
 * add-recipient group when the list is full or the request is in progress.
 */
package app.creator.observers

import android.view.View
import com.zoho.sign.sdk.creator.ZSSDKCreatorActivity
import com.zoho.sign.sdk.extension.RequestStatus

class RecipientListHandler(private val activity: ZSSDKCreatorActivity) : (List<*>?) -> Unit {

    override fun invoke(recipientList: List<*>?) {
        // Null and empty lists take the same path.
        if (recipientList.isNullOrEmpty()) {
            activity.recipientDetailsAdapter.submitList(null)
            activity.recipientDetailsAdapter.notifyDataSetChanged()
            activity.binding.apply {
                recipientEmpty.visibility = View.VISIBLE
                recipientViewContainer.visibility = View.GONE

                // On the flipper's first child the continue button is left untouched; on any other
                // child an empty list disables it.
                if (flipper.displayedChild != 0) {
                    activity.setContinueButtonEnabled(false)
                }
            }
            activity.recipientDetailsAdapter.submitList(null)
        } else {
            activity.binding.apply {
                addRecipientGroup.visibility =
                    if (recipientList.size == 25 || activity.viewModel.requestStatus == RequestStatus.IN_PROGRESS.status) {
                        View.GONE
                    } else {
                        View.VISIBLE
                    }

                activity.recipientDetailsAdapter.submitList(recipientList)
                recipientEmpty.visibility = View.GONE
                recipientViewContainer.visibility = View.VISIBLE

                if (flipper.displayedChild != 0) {
                    // Enabled only when the documents adapter holds at least one uploaded
                    // document.
                    activity.setContinueButtonEnabled(activity.uploadedDocumentsAdapter.currentList.size > 0)
                }
            }

            // This fires on every emission holding exactly one recipient, not only on the first
            // one added.
            if (recipientList.size == 1) {
                activity.onSingleRecipientAdded()
            }
        }
    }
}
