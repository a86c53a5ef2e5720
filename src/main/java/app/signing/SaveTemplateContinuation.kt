/*
 * Saves the current document as a template. It sends the title, date format, recipients, field
 * values, page positions and checkout-form flag from the data holder, along with the given
 * requirement checkbox list. It then posts a success event carrying the response data, or an error
 * event.
 */
package app.signing

import com.zoho.sign.sdk.extension.getOrDefault
import com.zoho.sign.sdk.network.Failure
import com.zoho.sign.sdk.network.NetworkState
import com.zoho.sign.sdk.network.Success

internal class SaveTemplateContinuation(private val viewModel: DocumentViewModel, private val requirementCheckbox: List<String>) {
    suspend fun run() {
        val dataHolder = viewModel.dataHolder
        // A missing title is sent as an empty name.
        val docName = dataHolder.documentTitle.getOrDefault("")
        val savedDateFormat = dataHolder.currentUser?.userProfile?.dateFormat
        // A null or empty profile date format, including when no user is loaded, falls back to the
        // fixed pattern here.
        val calculatedDateFormat = if (savedDateFormat.isNullOrEmpty()) "MMM dd yyyy HH:mm:ss" else savedDateFormat
        val response = viewModel.repository.saveTemplate(
            docName = docName,
            dateFormat = calculatedDateFormat,
            placeholdersList = dataHolder.recipients,
            defaultValues = dataHolder.fieldValues,
            actionData = dataHolder.pagePositions,
            requirementCheckbox = requirementCheckbox,
            checkoutForms = dataHolder.hasCheckoutForms
        )
        when (response) {
            is Success -> {
                viewModel.networkStateEvent.postValue(NetworkState.success(response.message, "save_template", response.data))
            }
            is Failure -> viewModel.networkStateEvent.postValue(NetworkState.error(response.e, "save_template"))
        }
    }
}
