/*
 * Callback that picks its work by mode. Mode 0 runs an enabled node's click action. Any other mode
 * copies a template's details into the creator activity's form fields, refreshes the form, and
 * then updates the view model's folder, request type and recipients. A null value in that mode
 * leaves everything unchanged.
 */
package app.coroutines

import app.sign.request.RequestViewModel
import com.zoho.sign.sdk.creator.ZSSDKCreatorActivity
import com.zoho.sign.sdk.extension.orDefault
import com.zoho.sign.sdk.extension.refreshForm
import com.zoho.sign.sdk.network.domainmodel.DomainRequestFolder
import com.zoho.sign.sdk.network.domainmodel.DomainTemplateDetails
import com.zoho.sign.sdk.network.domainmodel.asRecipientDetailsModel
import kotlin.text.Regex

class TemplateDetailsHandler(val target: Any, val mode: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (mode) {
            0 -> {
                val node = target as TextBitmapCallbackA
                // A disabled node ignores the callback.
                if (node.enabled) {
                    node.clickAction.invoke()
                }
            }
            else -> {
                // Other modes expect target to be the creator activity and value to be template
                // details or null.
                val details = value as DomainTemplateDetails?
                if (details != null) {
                    val activity = target as ZSSDKCreatorActivity
                    val binding = activity.binding
                    // Always null; it is the folder chosen when the details carry no folder id.
                    val folder: DomainRequestFolder? = null
                    binding.templateNameField.setText(details.templateName)
                    binding.descriptionField.setText(details.description)
                    val notes = details.notes
                    // Strip markup tags from the notes
                    val cleanNotes = if (!notes.isNullOrEmpty()) Regex("\\<.*?\\>").replace(notes, "") else notes
                    binding.notesField.setText(cleanNotes)
                    binding.sequentialSwitch.isChecked = details.isSequential
                    binding.reminderLayout.emailReminderSwitch.isChecked = details.emailReminders
                    // Both numeric fields are shown as text, with 0 passed as the default.
                    binding.expirationDaysField.setText(orDefault(details.expirationDays, 0).toString())
                    binding.reminderPeriodField.setText(orDefault(details.reminderPeriod, 0).toString())
                    // Runs after every field is filled, so the refresh sees the new values.
                    refreshForm(activity)
                    val viewModel: RequestViewModel = activity.viewModel
                    val folderId = details.folderId
                    // With no folder id the selected folder is set to null, which clears any
                    // earlier choice.
                    viewModel.selectedFolder.value = if (folderId != null) viewModel.findFolder(folderId) else folder
                    viewModel.selectedRequestType.value = viewModel.findRequestType(details.requestTypeId)
                    // Recipients come from the template's actions, converted to recipient models.
                    viewModel.setRecipients(details.actions.asRecipientDetailsModel())
                }
            }
        }
    }
}
