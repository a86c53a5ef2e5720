/*
 * Restart callback that redraws the summary details from the captured list, view model and
 * description text.
 */
package app.approvals.ui;

import app.contract.detail.ContractApprovalViewModel;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import runtime.ChangedFlags;
import runtime.Composer;

public final class ContractListLambda implements Function2 {
    public final List $listItems;
    public final ContractApprovalViewModel $viewModel;
    /**
     * $desc is forwarded unchanged. No length or content check happens here.
     */
    public final String $desc;
    public final int $changed;

    @Override
    public final Object invoke(final Object p0, final Object p1) {
        Composer composer = (Composer) p0;
        // Arguments go in the order list, view model, description, composer, flags. $changed has
        // its low bit set first, so 0 becomes 1.
        ApprovalCycleComposables.SummaryBasicDetails(this.$listItems, this.$viewModel, this.$desc, composer, ChangedFlags.updateChangedFlags(this.$changed | 1));
        return Unit.INSTANCE;
    }

    public ContractListLambda(List listItems, ContractApprovalViewModel viewModel, String desc, int changed) {
        this.$listItems = listItems;
        this.$viewModel = viewModel;
        this.$desc = desc;
        this.$changed = changed;
    }
}
