/*
 * Loads an agreement's history through the view model's apiRepository and turns the result into
 * view-model state: a full error screen, an inline errorText, an empty-state screen, or a flat
 * list of header and document rows in amendmentsState. isLoading is set true first and false on
 * every branch. On success, pendingDownloads is cleared and refilled as a map from card header to
 * that card's documents, then flattened into rows.
 */
package app.contract.viewmodel

import app.resources.AppResources
import com.zoho.common.errorhandler.ApiResponse
import com.zoho.common.model.errorscreen.ErrorDetails
import com.zoho.common.model.errorscreen.ErrorScreenDataHolder

class AgreementHistoryLoader(
	private val viewModel: AgreementHistoryViewModel,
	private val agreementId: String,
) {
	suspend fun load() {
		with(viewModel) {
			isLoading.value = true
			when (val response = apiRepository.loadAuthorized(agreementId)) {
				is ApiResponse.Error -> {
					// The success branch fills pendingDownloads, so when it holds entries the
					// error goes to errorText instead of replacing the page with the error screen.
					if (pendingDownloads.size == 0) {
						// No error screen is shown when the error carries no details
						errorScreen.value = (response).error.errorDetails?.let { errorDetails ->
							ErrorScreenDataHolder(
								true, null, ErrorDetails(
									errorImage = errorDetails.errorImage,
									errorMessage = errorDetails.errorMessage,
									errorHint = errorDetails.errorHint 
								), null, null
							)
						}
						isLoading.value = false
					} else {
						// When errorDetails is null, each part renders as the text "null".
						errorText.value =
							"${(response).error.errorDetails?.errorMessage} ${(response).error.errorDetails?.errorHint}"
						isLoading.value = false
					}
					isLoading.value = false
				}

				is ApiResponse.NetworkError -> {
					// With no network connection, no error is shown and only isLoading is cleared.
					if ((response).networkConnected) {
						if(pendingDownloads.size == 0)
						{
							errorScreen.value =  ErrorScreenDataHolder(true, null, ErrorDetails(
								errorImage = R.drawable.imgnoreport,
								errorMessage = AppResources.getString(R.string.no_internet_title),
								errorHint = AppResources.getString(R.string.no_internet_description) ), null, null)
							isLoading.value = false
						}
						else
						{
							errorText.value = AppResources.getString(R.string.unable_to_reach_server)
							isLoading.value = false
						}
					}
					isLoading.value = false
				}

				is ApiResponse.Success -> {
					val agreementHistoryResponse = response.data
					if (agreementHistoryResponse.agreements.size > 0) {
						errorScreen.value = ErrorScreenDataHolder(false, null, null, null, null)

						// Any exception while building rows is swallowed, leaving amendmentsState
						// unchanged even though the error screen was already hidden.
						try {
							val map = pendingDownloads
							// Clearing first stops a repeated load from appending to the previous
							// groups.
							map.clear()
							agreementHistoryResponse.agreements.indices.forEach { agreementsIndex ->
								val agreement = agreementHistoryResponse.agreements[agreementsIndex]
								// Agreements whose amendment number, title and signing value are
								// all equal produce the same header, so their documents merge into
								// one group.
								val cardHeader =
									"${agreement.amendmentNumber}_${agreement.title} - ${agreement.signedOn}"
								val list = agreement.documents
								// The footer prefers signers, e.g. signers X and Y give the
								// by_colon text + "X, Y."; otherwise issuedBy follows the
								// createdBy text; otherwise it is empty.
								list.forEach { pendingDownload ->
									val footer = if (pendingDownload.signedBy != null &&
										pendingDownload.signedBy.isNotEmpty()
									) {
										AppResources.getString(R.string.by_colon) + pendingDownload.signedBy
											.joinToString(", ") { s -> s.displayName } + "."
									} else if (pendingDownload.issuedBy != null &&
										pendingDownload.issuedBy.isNotEmpty()
									) {
										AppResources.getString(R.string.createdBy) + pendingDownload.issuedBy
									} else ""
									val content =
										AgreementHistoryContent(pendingDownload.name, footer)
									if (map.containsKey(cardHeader)) {
										map[cardHeader]?.add(content)
									} else {
										map[cardHeader] = mutableListOf(content)
									}
								}
							}
							// Each header row is followed directly by its document rows, in the
							// map's key order.
							val newMap = mutableListOf<AgreementHistoryView>()
							for (key in map.keys) {
								newMap.add(
									AgreementHistoryView.AgreementHistoryHeaderView(
										key
									)
								)
								for (item in map[key]!!) {
									newMap.add(
										AgreementHistoryView.AgreementHistoryContentView(
											item
										)
									)
								}
							}
							// If amendmentsState is null, no rows are published.
							amendmentsState?.value = ArrayList<Any>(newMap)
						} catch (_: Exception) {
						}
					} else if (agreementHistoryResponse.agreements.size == 0) {
						// An empty agreement list shows the empty-state screen with a blank hint.
						errorScreen.value = ErrorScreenDataHolder(
							true,
							null,
							ErrorDetails(
								errorImage = R.drawable.empty_cards,
								errorMessage = AppResources.getString(R.string.empty_document_title),
								errorHint = "" 
							),
							null, null
						)
					}
					isLoading.value = false
				}
			}
		}
	}
}
