/*
 * Captures an item list, the view model and a title, so ApprovalItemComposables.ContractSummary
 * can be rerun with a new Composer; only invoke's first argument is read.
 */
package app.approvals.ui;

import java.util.List;

import app.contract.detail.ContractApprovalViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class NamedListContent implements Function2 {
    public final List $items;
    public final ContractApprovalViewModel $viewModel;
    public final String $title;
    public final int $$changed;

    public NamedListContent(List items, ContractApprovalViewModel viewModel, String title, int changed) {
        $items = items;
        $viewModel = viewModel;
        $title = title;
        $$changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        // The stored flags are ORed with 1 and passed through d0.T0_2.a before the call.
        int changedFlags = d0.T0_2.a($$changed | 1);
        ApprovalItemComposables.ContractSummary($items, $viewModel, $title, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
