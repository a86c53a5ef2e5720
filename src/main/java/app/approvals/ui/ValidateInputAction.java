/*
 * Dialog confirm callback that compares the typed text with a resource string. On a match it
 * either requests a contract reset or enables resubmission, depending on the checkbox, and it
 * always closes the dialog flag.
 */
package app.approvals.ui;

import app.contract.detail.ContractApprovalViewModel;
import app.resources.AppResources;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;
import androidx.compose.runtime.MutableState;

public final class ValidateInputAction implements Function0 {
    public final String $input;
    public final ContractApprovalViewModel $viewModel;
    public final MutableState $checkedState;
    public final MutableState $resetContractState;
    public final MutableState $showResetDialog$delegate;

    public ValidateInputAction(final String input, final ContractApprovalViewModel viewModel, final MutableState checkedState, final MutableState resetContractState, final MutableState showResetDialog) {
        this.$input = input;
        this.$viewModel = viewModel;
        this.$checkedState = checkedState;
        this.$resetContractState = resetContractState;
        this.$showResetDialog$delegate = showResetDialog;
    }

    @Override
    public final Object invoke() {
        // The string is looked up on each run, so the comparison follows the resource value
        // current at click time.
        String raw = AppResources.getString(2131952126);
        // The typed text must match the resource string, ignoring case
        if (StringsKt.equals(this.$input, raw, true)) {
            // If the checkbox is unchecked, the reset-contract flag is set, and otherwise
            // resubmission is enabled. A mismatch changes neither.
            if (!(Boolean) this.$checkedState.getValue()) {
                this.$resetContractState.setValue(Boolean.valueOf(true));
            } else {
                this.$viewModel.isResubmitEnabled.setValue(Boolean.valueOf(true));
            }
        }
        // The dialog flag is set to false on every path, so wrong input also ends here with the
        // flag cleared.
        this.$showResetDialog$delegate.setValue(Boolean.valueOf(false));
        return Unit.INSTANCE;
    }
}
