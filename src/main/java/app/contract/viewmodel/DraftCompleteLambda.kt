/*
 * Calls requestWithParams for one entity and module and turns the outcome into view-model state.
 * Errors and network failures show a message and clear submitFlag. A successful reply's message
 * JSON is parsed into a MessageModel. A draft counts as complete only when its field total equals
 * its filled count and it has zero comments and zero changes; in that case the side action is
 * hidden and AutoNavigateLambda starts. Any other model shows the side action along with the
 * counts it needs.
 */
package app.contract.viewmodel

import androidx.lifecycle.viewModelScope
import app.resources.AppResources
import com.zoho.common.errorhandler.ApiResponse
import com.zoho.contract.R
import com.zoho.contract.model.actionbuttondata.draftcomplete.MessageModel
import json.JsonParser
import kotlinx.coroutines.launch

class DraftCompleteLambda(
    private val viewModel: ContractViewModel,
    private val entityId: String?,
    private val moduleName: String
) {
    /**
     * Suspends until the request returns. Every ApiResponse case below ends by setting submitFlag
     * to false, except the complete-draft path, which hands off to AutoNavigateLambda instead.
     */
    suspend operator fun invoke() {
        when (
            val response =
                viewModel.apiRepo.requestWithParams(
                    entityId = entityId,
                    moduleName = moduleName
                )
        ) {
            is ApiResponse.Error -> {
                viewModel.errorVisible.value = true
                // The same message and hint, joined by one space, go to both errorText and
                // showToast.
                viewModel.errorText.value =
                    response.error.errorDetails?.errorMessage +
                            " " +
                            response.error.errorDetails?.errorHint

                viewModel.showToast(
                    response.error.errorDetails?.errorMessage +
                            " " +
                            response.error.errorDetails?.errorHint
                )
                viewModel.submitFlag.value = false
            }
            is ApiResponse.NetworkError -> {
                val message = AppResources.getString(R.string.noInternetConnection)
                viewModel.showToast(message)
                viewModel.submitFlag.value = false
            }
            is ApiResponse.Success -> {
                val json = response.data.message
                // Any exception from parsing becomes null, which the status-200 branch reports as
                // somethingWentWrong.
                val messageModel: MessageModel? =
                    try {
                        JsonParser.fromJson(MessageModel::class.java, json)
                    } catch (e: Exception) {
                        null
                    }
                if (response.data.status == 200) {
                    if (messageModel == null) {
                        val message = AppResources.getString(R.string.somethingWentWrong)
                        viewModel.showToast(message)
                        viewModel.submitFlag.value = false
                    } else {
                        val fields = messageModel.fields
                        val total = fields?.total
                        // For example, total 5, filled 5, comments 0 and changes 0 reaches the
                        // else branch, while filled 4, comments 1 or a missing fields object does
                        // not.
                        if (fields == null || total == null ||
                            total != fields.filled ||
                            messageModel.comments != 0 ||
                            messageModel.changes != 0
                        ) {

                            viewModel.sideActionVisible.value = true
                            // Number of unfilled fields: total 8 and filled 5 give 3, and a null
                            // filled or null total gives 0.
                            viewModel.noticeLive.value = fields?.filled?.let {
                                fields.total?.minus(
                                    it
                                )
                            } ?: 0
                            viewModel.dialogTypeLive.value = messageModel.changes
                            viewModel.errorCodeLive.value = messageModel.comments

                            viewModel.submitFlag.value = false
                        } else {
                            viewModel.sideActionVisible.value = false
                            // Only amendment type 2 sets resubmitFlag before navigation.
                            if (viewModel.amendmentType == 2) {
                                viewModel.resubmitFlag.value = true
                            }
                            // launch returns at once, so invoke finishes without waiting for
                            // AutoNavigateLambda.
                            viewModel.viewModelScope.launch { AutoNavigateLambda(viewModel)() }
                        }
                    }
                } else {
                    if (response.data.status == 200) {
                        viewModel.submitFlag.value = false
                    } else {
                        viewModel.submitFlag.value = false

                        viewModel.errorVisible.value = true
                        viewModel.errorText.value =
                            AppResources.getString(R.string.somethingWentWrong)
                    }
                }
            }
        }
    }
}
