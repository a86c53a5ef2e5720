/*
 * Restart callback that redraws the approval content from the ten values captured at construction,
 * forwarding the composer it receives as the first argument.
 */
package app.approvals.ui;

import app.contract.detail.ContractApprovalViewModel;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import runtime.ChangedFlags;
import runtime.Composer;

public final class ContractDetailLambda implements Function2 {
    public final ContractApprovalViewModel $viewModel;
    public final boolean $enabled;
    public final List $detailsList;
    /**
     * $actionLimit and $lastIndex are boxed Integers and may be null. They are forwarded as they
     * are, with no check in this class.
     */
    public final Integer $actionLimit;
    public final Integer $lastIndex;
    /**
     * The four callbacks are only passed through to ApprovalContent. This class never invokes them
     * itself.
     */
    public final Function0 $onApprove;
    public final Function0 $onSignerClick;
    public final Function0 $onCloseContract;
    public final Function0 $onDownloadContractCopy;
    public final int $changed;

    @Override
    public final Object invoke(final Object p0, final Object p1) {
        Composer composer = (Composer) p0;
        // $changed gets its low bit set before updateChangedFlags, so 8 becomes 9. The second
        // invoke argument is ignored.
        ApprovalCycleComposables.ApprovalContent(this.$viewModel, this.$enabled, this.$detailsList, this.$actionLimit, this.$lastIndex, this.$onApprove, this.$onSignerClick, this.$onCloseContract, this.$onDownloadContractCopy, composer, ChangedFlags.updateChangedFlags(this.$changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * The constructor only stores its arguments. Because every field is final, a different set of
     * values needs a new instance.
     */
    public ContractDetailLambda(ContractApprovalViewModel viewModel, boolean enabled, List detailsList, Integer actionLimit, Integer lastIndex, Function0 onApprove, Function0 onSignerClick, Function0 onCloseContract, Function0 onDownloadContractCopy, int changed) {
        this.$viewModel = viewModel;
        this.$enabled = enabled;
        this.$detailsList = detailsList;
        this.$actionLimit = actionLimit;
        this.$lastIndex = lastIndex;
        this.$onApprove = onApprove;
        this.$onSignerClick = onSignerClick;
        this.$onCloseContract = onCloseContract;
        this.$onDownloadContractCopy = onDownloadContractCopy;
        this.$changed = changed;
    }
}
