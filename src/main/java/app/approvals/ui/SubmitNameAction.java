/*
 * Confirm callback that clears the captured name state, enables resubmission on the view model and
 * saves the current checkbox value under the key "isChecked".
 */
package app.approvals.ui;

import app.contract.detail.ContractApprovalViewModel;
import app.resources.SharedPrefsUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableState;

public final class SubmitNameAction implements Function0 {
    public final ContractApprovalViewModel $viewModel;
    public final MutableState $nameState;
    public final MutableState $checkedState;

    public SubmitNameAction(final ContractApprovalViewModel viewModel, final MutableState nameState, final MutableState checkedState) {
        this.$viewModel = viewModel;
        this.$nameState = nameState;
        this.$checkedState = checkedState;
    }

    @Override
    public final Object invoke() {
        // The name state is cleared first, and then resubmission is enabled, before anything is
        // written to preferences.
        this.$nameState.setValue(Boolean.valueOf(false));
        ContractApprovalViewModel viewModel = this.$viewModel;
        viewModel.isResubmitEnabled.setValue(Boolean.valueOf(true));
        // The checked value is read at click time, not at construction, so the latest checkbox
        // state is the one stored.
        Boolean checked = (Boolean) this.$checkedState.getValue();
        // Remember the checkbox choice for later sessions
        SharedPrefsUtils.putPref(viewModel.appDataModule.getDelegateAlertDialogPrefs(), "isChecked", checked);
        return Unit.INSTANCE;
    }
}
