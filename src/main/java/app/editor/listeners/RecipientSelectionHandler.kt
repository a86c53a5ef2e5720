/*
 * Handles a recipient picked in the editor. It stores the index and, if the index is inside the
 * recipient list, tints the recipient row and fills the recipient card with an avatar and display
 * name. For expired requests and for some statuses it reloads that recipient's fields, and it
 * always ends by updating action visibility for that recipient. An out-of-range index leaves
 * everything unchanged except the stored index.
 */
package app.editor.listeners

import android.view.View
import app.cache.view.FieldTypeUtils
import app.signing.EditorViewModel
import com.zoho.sign.sdk.editor.ZSSDKEditorActivity
import com.zoho.sign.sdk.extension.ActionStatus
import com.zoho.sign.sdk.extension.RequestStatus
import com.zoho.sign.sdk.extension.getOrDefault
import androidx.core.graphics.ColorUtils

class RecipientSelectionHandler(
    private val activity: ZSSDKEditorActivity,
    private val viewModel: EditorViewModel,
) :
    (Int?) -> Unit {
    override fun invoke(selectedIndex: Int?) {
        with(activity.editorBinding) {
            // The index is stored before the bounds check, so an index past the end of the list is
            // still recorded; a null index throws here before anything else changes.
            viewModel.currentRecipientIndex = selectedIndex!!
            val editorViewModel = activity.editorViewModel
            val recipients = editorViewModel.recipientList
            if (recipients.size > selectedIndex) {
                val recipient = recipients[selectedIndex]
                // The avatar label is the recipient role when that is non-empty. Otherwise it is
                // the recipient name, falling back to this display name and then "*". The returned
                // pair holds the drawable first and the color second.
                val recipientDisplayName =
                    FieldTypeUtils.getRecipientDisplayName(recipient, editorViewModel.isRequestExpired)

                // Update recipient row color
                val recipientRowColor = FieldTypeUtils.createAvatarDrawable(
                    activity,
                    if (!recipient.recipientRole.isNullOrEmpty()) recipient.recipientRole.getOrDefault(
                        "*"
                    ) else recipient.recipientName.getOrDefault(

                        FieldTypeUtils.getRecipientDisplayName(recipient, editorViewModel.isRequestExpired).getOrDefault(

                            "*"
                        )
                    )
                )
                // An alpha of 35 out of 255 gives only a faint tint of the avatar color; for
                // example, 0xFF2196F3 becomes 0x232196F3.
                recipientRow.setBackgroundColor(
                    ColorUtils.setAlphaComponent(recipientRowColor.second.toInt(), 35)
                )

                // Update recipient card
                recipientCard.apply {
                    // The card shows a single line holding the display name, so the second line is
                    // hidden.
                    secondLineContainer.visibility = View.GONE
                    subtitleText.text = recipientDisplayName
                    avatarImage.setImageDrawable(
                        recipientRowColor.first
                    )
                }

                // Handle different scenarios based on request status
                when {
                    // For an expired request, the selected recipient's fields become the current
                    // fields, and page fields are refreshed before the field views are prepared.
                    editorViewModel.isRequestExpired -> {
                        editorViewModel.currentFields = LinkedHashMap()
                        editorViewModel.currentFields = recipient.recipientFields
                        activity.refreshPageFields()
                        ZSSDKEditorActivity.prepareFieldViews(activity)
                    }

                    // In these editable statuses, field views are prepared for the selected
                    // recipient's fields and then updated. For any other status, the previous
                    // fields and views stay as they were.
                    editorViewModel.documentDetails?.requestStatus.getOrDefault("") == RequestStatus.IN_PROGRESS.status ||
                            editorViewModel.documentDetails?.requestStatus.getOrDefault("") == RequestStatus.DRAFT.status ||
                            editorViewModel.documentDetails?.requestStatus.getOrDefault("") == RequestStatus.MANUALLY_SIGNING_CORRECTION.status ||
                            editorViewModel.isHostedSigning && editorViewModel.documentDetails?.requestStatus.getOrDefault("") == RequestStatus.IN_PROGRESS.status &&
                            editorViewModel.recipientList[0].status == ActionStatus.SIGNING_INITIATED.action -> {
                        editorViewModel.currentFields = LinkedHashMap()
                        editorViewModel.currentFields = recipient.recipientFields
                        ZSSDKEditorActivity.prepareFieldViews(activity)
                        activity.updateFieldViews()
                    }

                    else -> Unit
                }

                // Update action views for the selected recipient
                activity.updateActionVisibility(recipient)
            }
        }
    }
}
