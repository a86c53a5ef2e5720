/*
 * Reruns ApprovalItemComposables.ContractScreen with the sheet state, the view model, two nullable
 * cycle levels, a confirm callback and an options list, all stored at construction; invoke reads
 * only its first argument, the Composer.
 */
package app.approvals.ui;

import java.util.List;

import app.contract.detail.ContractApprovalViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class FullFormContent implements Function2 {
    public final B2.a0_2 $state;
    public final ContractApprovalViewModel $viewModel;
    /**
     * Boxed Integer, so null can be stored here and is passed on unchanged, as is the next field.
     */
    public final Integer $skipCycleLevel;
    public final Integer $minimumSkipLevel;
    public final Function0 $onSkipConfirm;
    public final List $options;
    public final int $$changed;

    public FullFormContent(B2.a0_2 state, ContractApprovalViewModel viewModel, Integer skipCycleLevel, Integer minimumSkipLevel, Function0 onSkipConfirm, List options, int changed) {
        $state = state;
        $viewModel = viewModel;
        $skipCycleLevel = skipCycleLevel;
        $minimumSkipLevel = minimumSkipLevel;
        $onSkipConfirm = onSkipConfirm;
        $options = options;
        $$changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        // Bit 0 is forced on in the stored flags before d0.T0_2.a, so a stored 0 goes into that
        // step as 1.
        int changedFlags = d0.T0_2.a($$changed | 1);
        ApprovalItemComposables.ContractScreen($state, $viewModel, $skipCycleLevel, $minimumSkipLevel, $onSkipConfirm, $options, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
