/*
 * Fetches the counterparty type for a label, then puts its name into draftText and its
 * organization API name into signatureNote; errors go to showApiError.
 */
package app.contract.viewmodel

import com.zoho.common.errorhandler.ApiResponse
import com.zoho.contract.model.counterpartytype.CounterPartyTypeResponse

internal suspend fun ContractViewModel2.fetchCounterpartyType(label: String) {
    when (val response = apiRepo.fetchReminder(label)) {
        is ApiResponse.Error -> showApiError(response)
        is ApiResponse.Success -> {
            val r = response.data as CounterPartyTypeResponse
            // Only the first counterparty is read, so the response must hold at least one.
            val counterpartyObject = r.counterparties[0]
            draftText.value = counterpartyObject.counterPartyType.name
            signatureNote = counterpartyObject.organizationApiName
        }
        else -> { }
    }
}
