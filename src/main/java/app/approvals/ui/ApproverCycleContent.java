/*
 * Reruns ApprovalItemComposables.ApprovalUserRow with two users, a modifier, a current-cycle flag
 * and a UrlProvider captured at construction; invoke uses its first argument as the Composer and
 * ignores the second.
 */
package app.approvals.ui;

import com.zoho.contract.contractactivity.model.approvalactivity.myapprovalworkflow.User;

import app.api.UrlProvider;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ApproverCycleContent implements Function2 {
    public final User $approver;
    public final androidx.compose.ui.g_2 $modifier;
    public final User $cycle;
    public final boolean $isCurrentCycle;
    public final UrlProvider $onContractDetailClick;
    public final int $$changed;
    /**
     * Passed on unchanged as the last argument, while $$changed is adjusted on every rerun.
     */
    public final int $$default;

    public ApproverCycleContent(User approver, androidx.compose.ui.g_2 modifier, User cycle, boolean isCurrentCycle, UrlProvider onContractDetailClick, int changed, int defaults) {
        $approver = approver;
        $modifier = modifier;
        $cycle = cycle;
        $isCurrentCycle = isCurrentCycle;
        $onContractDetailClick = onContractDetailClick;
        $$changed = changed;
        $$default = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        // Only the changed flags get bit 0 set and go through d0.T0_2.a; the defaults mask is
        // reused exactly as stored.
        int changedFlags = d0.T0_2.a($$changed | 1);
        ApprovalItemComposables.ApprovalUserRow($approver, $modifier, $cycle, $isCurrentCycle, $onContractDetailClick, composer, changedFlags, $$default);
        return Unit.INSTANCE;
    }
}
