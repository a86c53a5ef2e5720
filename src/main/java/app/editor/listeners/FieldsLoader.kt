/*
 * Collects the uploaded attachments on the main thread, stores them on the field state and saves
 * the current fields onto the current recipient. If an active field view has a container, it then
 * refreshes that attachment field and launches document data collection in the view model's scope.
 * load is a suspending call, so it must run inside a coroutine.
 */
package app.editor.listeners

import androidx.lifecycle.viewModelScope
import app.signing.EditorViewModel
import com.zoho.sign.sdk.editor.ZSSDKEditorActivity
import com.zoho.sign.sdk.editor.findContainerView
import com.zoho.sign.sdk.extension.orFalse
import com.zoho.sign.sdk.extension.intOrDefault
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import sign.field.model.SignFieldModel

class FieldsLoader(
    private val viewModel: EditorViewModel,
    private val fieldsState: SignFieldModel?,
    private val activity: ZSSDKEditorActivity
) {

    suspend fun load() {
        val list = withContext(Dispatchers.Main) {
            viewModel.collectUploadedAttachments()
        }

        fieldsState?.attachments = list

        val fieldModels = viewModel.currentFields
        // currentRecipientIndex must be a valid index into recipientList, because this lookup is
        // not guarded.
        val recipient = viewModel.recipientList[viewModel.currentRecipientIndex]

        recipient.setFields(fieldModels)

        activity.activeFieldView?.let { fieldView ->

            fieldView.findContainerView()?.let {
                val active = activity.activeFieldView
                val fieldId = active?.id

                // A null field state counts as not visible, which disables the attachment field.
                val visible = fieldsState?.visible.orFalse()

                activity.updateAttachmentField(
                    fieldIndex = fieldId.intOrDefault(0),
                    fieldView = it,
                    attachments = list,
                    isEnabled = visible
                )

                val viewModel = activity.editorViewModel
                viewModel.viewModelScope.launch {
                    viewModel.collectSdkDocData()
                }
            }
        }
    }
}
