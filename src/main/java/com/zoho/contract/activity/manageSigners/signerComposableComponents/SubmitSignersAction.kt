/*
 * Runs the signers save by one of three paths. With bulk CC enabled, it hands everything to
 * viewModel.saveSigners. Otherwise it raises _isSavingSigners and, when grouping is on, checks
 * that every signer has a group. It then runs validateSigners and, if that passes, launches the
 * save in viewModelScope. The editing path uses the imported SaveSignersAction and the other path
 * uses SaveSignersLoader, each with its own success and error wrappers.
 */
package com.zoho.contract.activity.manageSigners.signerComposableComponents

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.resources.AppResources
import app.contract.viewmodel.SaveSignersAction
import app.contract.viewmodel.SaveSignersLoader
import app.contract.viewmodel.SignersViewModel

class SubmitSignersAction(
    val isBulkCcEnabled: Boolean,
    val viewModel: SignersViewModel,
    val emailId: String,
    val name: String,
    val isEditing: Boolean,
    val onSuccess: (Int) -> Unit,
    val scope: CoroutineScope,
    val snackbarHostState: SnackbarHostState,
    val savingState: MutableState<Boolean>
) : () -> Unit {

    override fun invoke() {
        if (this.isBulkCcEnabled) {
            // The emailId and name properties are passed as contractId and ctxid, and this path
            // sets no saving flag itself.
            this.viewModel.saveSigners(
                contractId = this.emailId,
                ctxid = this.name,
                onSuccess = DelegatingAction(this.onSuccess, 0),
                onShowError = ShowErrorHandler(this.scope, this.snackbarHostState),
                onShowErrorBottomSheet = LaunchScopeAction(this.scope, this.savingState)
            )
        } else if (isEditing) {
            val successAction = InvokeOrSetTrueAction(this.onSuccess, 0)
            val errorAction = ShowErrorHandler(this.scope, this.snackbarHostState)
            val loadingFlow = this.viewModel._isSavingSigners
            loadingFlow.value = true
            if (this.viewModel.groupingEnabledState.value) {
                // Every signer must belong to a group before saving
                if (!this.viewModel.getCombinedSigners().all { it.group > 0 }) {
                    // Shows the error and returns before validateGroupSequence and validateSigners
                    // run, lowering the loading flag first.
                    errorAction.invoke(AppResources.getString(2131952536))
                    loadingFlow.value = false
                    return
                }
                this.viewModel.validateGroupSequence()
            }
            val error = this.viewModel.validateSigners()
            if (error != null) {
                errorAction.invoke(error)
                loadingFlow.value = false
            } else {
                // Launched in viewModelScope rather than the given scope, so the save follows the
                // view-model's lifetime; this method does not lower the loading flag on this path.
                this.viewModel.viewModelScope.launch {
                    // The explicit import of app.contract.viewmodel.SaveSignersAction takes
                    // precedence over the same-named class in this package, so this builds the
                    // view-model class with five arguments.
                    SaveSignersAction(viewModel, emailId, name, errorAction, successAction).run()
                }
            }
        } else {
            // Unlike the editing branch, success goes through SwitchActionRunner and errors
            // through ErrorMessageHandler.
            val successAction = SwitchActionRunner(this.onSuccess, 0)
            val errorAction = ErrorMessageHandler(this.scope, this.snackbarHostState)
            val loadingFlow = this.viewModel._isSavingSigners
            loadingFlow.value = true
            if (this.viewModel.groupingEnabledState.value) {
                // Every signer must belong to a group before saving
                if (!this.viewModel.getCombinedSigners().all { it.group > 0 }) {
                    errorAction.invoke(AppResources.getString(2131952536))
                    loadingFlow.value = false
                    return
                }
                this.viewModel.validateGroupSequence()
            }
            val error = this.viewModel.validateSigners()
            if (error != null) {
                errorAction.invoke(error)
                loadingFlow.value = false
            } else {
                this.viewModel.viewModelScope.launch {
                    SaveSignersLoader(viewModel, emailId, name, errorAction, successAction).save()
                }
            }
        }
    }
}
