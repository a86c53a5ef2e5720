package app.contract.viewmodel

import com.zoho.common.errorhandler.ApiResponse
import com.zoho.contract.model.actionbuttondata.submitforapproval.SubmitForApprovalResponse
import app.resources.AppResources
import errorhandling.ErrorViewModel
import com.google.gson.JsonObject

 /**
  * Picks one of three endpoints by comparing saveTitle with localized button text, then handles
  * the result. The same comparison later decides which flag is touched, so every caller must pass
  * the exact formatted string for the request it means.
  */
 suspend fun submitApprovalRequest(
        saveTitle: String,
        saveRequestData: JsonObject,
        isButtonClick:Boolean
    ) {
        val repoResponse = when {
            // The match is exact against the formatted resource, so a title with other casing,
            // spacing or locale falls through to the else branch and sends saveRequestData.
            saveTitle == AppResources.getFormattedString(R.string.form_submit, true) -> {
                apiRepo.fetchSettings(contractId, amendmentId)
            }

            saveTitle == AppResources.getFormattedString(R.string.mark_as_used, true) -> {
                apiRepo.requestWithParamsAlt(
                    contractId = contractId,
                    amendmentId = amendmentId
                )
            }

            else -> {
                // saveRequestData is sent only on this path. The two titled paths ignore it.
                apiRepo.fetchAuthDataWithRequest(
                    saveRequestData, contractId = contractId, amendmentId = amendmentId
                )
            }
        }

        when (repoResponse) {

            is ApiResponse.Error -> {
                // Every outcome touches exactly one of three flags, chosen the same way as the
                // request: form_submit, then mark_as_used, then isButtonClick for any other title.
                _isNegotiatedSelected.setValue(false)
                // If errorDetails is null, each template part renders as the text null, so the
                // toast still appears.
                ErrorViewModel.showToast("${repoResponse.error.errorDetails?.errorMessage} ${repoResponse.error.errorDetails?.errorHint}")
                if (saveTitle == AppResources.getFormattedString(R.string.form_submit, true)) {
                    setSubmitClicked.setValue(false)
                } else if (saveTitle == AppResources.getFormattedString(
                        R.string.mark_as_used, true
                    )
                ) {
                    setUseCustomData.setValue(false)
                } else {
                    // For a title that matches neither resource, isButtonClick decides between the
                    // save flag and the custom-data flag. That keeps button-driven and non-button
                    // saves apart.
                    if(isButtonClick) setSaveClicked.setValue(false)
                    else setUseCustomData.setValue(false)
                }
            }
            is ApiResponse.NetworkError -> {
                _isNegotiatedSelected.setValue(false)
                ErrorViewModel.showToast(AppResources.getString(R.string.sync_failed_message))

                if (saveTitle == AppResources.getFormattedString(R.string.form_submit, true)) {
                    setSubmitClicked.setValue(false)
                } else if (saveTitle == AppResources.getFormattedString(
                        R.string.mark_as_used, true
                    )
                ) {
                    setUseCustomData.setValue(false)
                } else {
                    if(isButtonClick) setSaveClicked.setValue(false)
                    else setUseCustomData.setValue(false)
                }


            }

            is ApiResponse.Success -> {
                // The cast throws ClassCastException if data is any other type. Every endpoint
                // chosen above must therefore answer with a SubmitForApprovalResponse on success.
                onSubmitForApprovalSuccess(this@ContractConductViewModel,repoResponse.data as SubmitForApprovalResponse)
                // The success handler runs before the selection is set, so it sees the value from
                // before this request.
                _isNegotiatedSelected.setValue(true)
                /**
                 * Based on the success response, it also reset the key value to false
                 */
                if (saveTitle == AppResources.getFormattedString(R.string.form_submit, true)) {
                    setSubmitClicked.setValue(false)
                } else if (saveTitle == AppResources.getFormattedString(
                        R.string.mark_as_used, true
                    )
                ) {
                    setUseCustomData.setValue(false)
                } else {
                    if(isButtonClick) setSaveClicked.setValue(false)
                    else setUseCustomData.setValue(false)
                }
            }
        }
    }

     /**
      * Queries the same endpoint as getApprovalStatus, but for every title. saveTitle only chooses
      * which flag to reset, not which request is made.
      */
     suspend fun fetchApprovedStatus(
        saveTitle: String,
        isButtonClick: Boolean
    ) {

        when (val repoResponse = apiRepo.fetchPaged(
            contractId, amendmentId
        )) {

            is ApiResponse.Error -> {
                // Here the toast is shown before the selection is cleared. In
                // submitApprovalRequest the order is the other way round.
                ErrorViewModel.showToast("${repoResponse.error.errorDetails?.errorMessage} ${repoResponse.error.errorDetails?.errorHint}")
                _isNegotiatedSelected.setValue(false)
                if (saveTitle == AppResources.getFormattedString(R.string.form_submit, true)) {
                    setSubmitClicked.setValue(false)
                } else if (saveTitle == AppResources.getFormattedString(
                        R.string.mark_as_used, true
                    )
                ) {
                    setUseCustomData.setValue(false)
                } else {
                    if (isButtonClick) setSaveClicked.setValue(false)
                    else setUseCustomData.setValue(false)
                }
            }

            is ApiResponse.NetworkError -> {
                ErrorViewModel.showToast(AppResources.getString(R.string.sync_failed_message))
                _isNegotiatedSelected.setValue(false)
                if (saveTitle == AppResources.getFormattedString(R.string.form_submit, true)) {
                    setSubmitClicked.setValue(false)
                } else if (saveTitle == AppResources.getFormattedString(
                        R.string.mark_as_used, true
                    )
                ) {
                    setUseCustomData.setValue(false)
                } else {
                    if (isButtonClick) setSaveClicked.setValue(false)
                    else setUseCustomData.setValue(false)
                }


            }

            is ApiResponse.Success -> {
                // The status response is read as the same type as a submit response, so a
                // different shape fails the cast rather than reaching the handler.
                onSubmitForApprovalSuccess(
                    this@ContractConductViewModel,
                    repoResponse.data as SubmitForApprovalResponse
                )
                _isNegotiatedSelected.setValue(true)
                if (saveTitle == AppResources.getFormattedString(R.string.form_submit, true)) {
                    setSubmitClicked.setValue(false)
                } else if (saveTitle == AppResources.getFormattedString(
                        R.string.mark_as_used, true
                    )
                ) {
                    setUseCustomData.setValue(false)
                } else {
                    if (isButtonClick) setSaveClicked.setValue(false)
                    else setUseCustomData.setValue(false)
                }
            }
        }
    }

     /**
      * Rejection also dispatches on saveTitle, using the same two resources. Any other title goes
      * to the third endpoint.
      */
     suspend fun rejectApprovalRequest(saveTitle: String, isButtonClick: Boolean) {

        val repoResponse = if (saveTitle == AppResources.getFormattedString(
                R.string.form_submit, true
            )
        ) apiRepo.rejectSubmittedApproval(
            contractId = contractId, amendmentId = amendmentId
        )
        else if (saveTitle == AppResources.getFormattedString(
                R.string.mark_as_used, true
            )
        ) apiRepo.fetchByAuth(
            contractId = contractId, amendmentId = amendmentId
        )
        else {
            apiRepo.fetchAccountByCode(
                contractId = contractId, amendmentId = amendmentId
            )
        }

        when (repoResponse) {


            is ApiResponse.Error -> {
                _isNegotiatedSelected.setValue(false)
                if (saveTitle == AppResources.getFormattedString(R.string.form_submit, true)) {
                    setSubmitClicked.setValue(false)
                } else if (saveTitle == AppResources.getFormattedString(
                        R.string.mark_as_used, true
                    )
                ) {
                    setUseCustomData.setValue(false)
                } else {
                    if (isButtonClick) setSaveClicked.setValue(false)
                    else setUseCustomData.setValue(false)
                }
            }
            is ApiResponse.NetworkError -> {
                ErrorViewModel.showToast(AppResources.getString(R.string.sync_failed_message))
                _isNegotiatedSelected.setValue(false)
                if (saveTitle == AppResources.getFormattedString(R.string.form_submit, true)) {
                    setSubmitClicked.setValue(false)
                } else if (saveTitle == AppResources.getFormattedString(
                        R.string.mark_as_used, true
                    )
                ) {
                    setUseCustomData.setValue(false)
                } else {
                    if (isButtonClick) setSaveClicked.setValue(false)
                    else setUseCustomData.setValue(false)
                }


            }

            is ApiResponse.Success -> {

                onSubmitForApprovalSuccess(this@ContractConductViewModel,repoResponse.data as SubmitForApprovalResponse)
                // A successful rejection leaves the selection off, unlike the success paths of the
                // other three calls, which turn it on.
                _isNegotiatedSelected.setValue(false)
                if (saveTitle == AppResources.getFormattedString(R.string.form_submit, true)) {
                    setSubmitClicked.setValue(false)
                } else if (saveTitle == AppResources.getFormattedString(
                        R.string.mark_as_used, true
                    )
                ) {
                    setUseCustomData.setValue(false)
                } else {
                    if (isButtonClick) setSaveClicked.setValue(false)
                    else setUseCustomData.setValue(false)
                }
            }
        }
    }

    /**
     * The request is independent of saveTitle and isButtonClick. Both only steer the flag handling
     * after the response.
     */
    suspend fun getApprovalStatus(saveTitle: String, isButtonClick:Boolean) {

        val repoResponse = apiRepo.fetchPaged(
            contractId,
            amendmentId
        )

        when (repoResponse) {

            is ApiResponse.Error -> {
                ErrorViewModel.showToast("${repoResponse.error.errorDetails?.errorMessage} ${repoResponse.error.errorDetails?.errorHint}")

                _isNegotiatedSelected.setValue(false)
                if (saveTitle == AppResources.getFormattedString(R.string.form_submit, true)) {
                    setSubmitClicked.setValue(false)
                } else if (saveTitle == AppResources.getFormattedString(
                        R.string.mark_as_used, true
                    )
                ) {
                    setUseCustomData.setValue(false)
                } else {
                    if(isButtonClick) setSaveClicked.setValue(false)
                    else setUseCustomData.setValue(false)
                }
            }

            is ApiResponse.NetworkError -> {
                ErrorViewModel.showToast(AppResources.getString(R.string.sync_failed_message))
                _isNegotiatedSelected.setValue(false)
                if (saveTitle == AppResources.getFormattedString(R.string.form_submit, true)) {
                    setSubmitClicked.setValue(false)
                } else if (saveTitle == AppResources.getFormattedString(
                        R.string.mark_as_used, true
                    )
                ) {
                    setUseCustomData.setValue(false)
                } else {
                    if(isButtonClick) setSaveClicked.setValue(false)
                    else setUseCustomData.setValue(false)
                }

            }

            is ApiResponse.Success -> {

                // Runs the same success handler as submission, so a status check on its own can
                // move the screen into the submitted state.
                onSubmitForApprovalSuccess(this@ContractConductViewModel,repoResponse.data as SubmitForApprovalResponse)

                _isNegotiatedSelected.setValue(true)
                if (saveTitle == AppResources.getFormattedString(R.string.form_submit, true)) {
                    setSubmitClicked.setValue(false)
                } else if (saveTitle == AppResources.getFormattedString(
                        R.string.mark_as_used, true
                    )
                ) {
                    setUseCustomData.setValue(false)
                } else {
                    if(isButtonClick) setSaveClicked.setValue(false)
                    else setUseCustomData.setValue(false)
                }
            }
        }

    }
