/*
 * Captures a modifier, the view model, two lists, a title and an expanded flag, so
 * ApprovalItemComposables.ContractDetailContent can be called again with a new Composer; the
 * lambda's second argument is unused and the result is always Unit.
 */
package app.approvals.ui;

import java.util.List;

import app.contract.detail.ContractApprovalViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FormSectionContent implements Function2 {
    public final androidx.compose.ui.g_2 $modifier;
    public final ContractApprovalViewModel $viewModel;
    public final List $items;
    public final String $title;
    public final boolean $expanded;
    public final List $selectedItems;
    public final int $$changed;

    public FormSectionContent(androidx.compose.ui.g_2 modifier, ContractApprovalViewModel viewModel, List items, String title, boolean expanded, List selectedItems, int changed) {
        $modifier = modifier;
        $viewModel = viewModel;
        $items = items;
        $title = title;
        $expanded = expanded;
        $selectedItems = selectedItems;
        $$changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        // Bit 0 is set in the captured flags, which then go through d0.T0_2.a; the other six
        // values are passed in the order they were captured.
        int changedFlags = d0.T0_2.a($$changed | 1);
        ApprovalItemComposables.ContractDetailContent($modifier, $viewModel, $items, $title, $expanded, $selectedItems, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
