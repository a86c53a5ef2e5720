/*
 * Reruns ApprovalItemComposables.showApprovalScreen with the view model, the sheet state, two
 * nullable cycle levels and a cycle-change callback stored at construction; invoke treats its
 * first argument as the Composer and returns Unit.
 */
package app.approvals.ui;

import app.contract.detail.ContractApprovalViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class OptionPickerContent implements Function2 {
    public final ContractApprovalViewModel $viewModel;
    public final B2.a0_2 $state;
    /**
     * Boxed Integer, like the next field, so either can be null and is passed on unchanged.
     */
    public final Integer $currentCycleLevel;
    public final Integer $defaultCycleLevel;
    public final Function0 $onCycleChanged;
    public final int $$changed;

    public OptionPickerContent(ContractApprovalViewModel viewModel, B2.a0_2 state, Integer currentCycleLevel, Integer defaultCycleLevel, Function0 onCycleChanged, int changed) {
        $viewModel = viewModel;
        $state = state;
        $currentCycleLevel = currentCycleLevel;
        $defaultCycleLevel = defaultCycleLevel;
        $onCycleChanged = onCycleChanged;
        $$changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        // Bit 0 is set in the stored flags and the result goes through d0.T0_2.a, so the call
        // always receives adjusted flags.
        int changedFlags = d0.T0_2.a($$changed | 1);
        ApprovalItemComposables.showApprovalScreen($viewModel, $state, $currentCycleLevel, $defaultCycleLevel, $onCycleChanged, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
