/*
 * Restart callback that calls one of two composables again with the stored arguments and the
 * composer it receives, choosing the target by $classId.
 */
package app.approvals.ui;

import app.onboarding.OrgScreensKt;
import app.contract.detail.ContractApprovalViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import runtime.ChangedFlags;
import runtime.Composer;

public final class ActionLambda implements Function2 {
    public final int $classId;
    /**
     * $button and $button$inlined are untyped so that one class can carry either target's
     * arguments: case 0 casts them to the view model and a callback, and the default case casts
     * them to a String and an Integer.
     */
    public final Object $button;
    public final Object $button$inlined;
    public final int $changed;

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        // $classId selects which composable this lambda restarts
        switch (this.$classId) {
            case 0:
                // Before updateChangedFlags runs, the low bit of $changed is set, so 4 becomes 5.
                // The second invoke argument is ignored.
                ApprovalCycleComposables.showActionSheet((ContractApprovalViewModel) this.$button, (Function0) this.$button$inlined, composer, ChangedFlags.updateChangedFlags(this.$changed | 1));
                return Unit.INSTANCE;
            default:
                OrgScreensKt.OrgNameHeader((String) this.$button, (Integer) this.$button$inlined, composer, ChangedFlags.updateChangedFlags(this.$changed | 1));
                return Unit.INSTANCE;
        }
    }

    public ActionLambda(Object button, int changed, int classId, Object buttonInlined) {
        this.$classId = classId;
        this.$button = button;
        this.$button$inlined = buttonInlined;
        this.$changed = changed;
    }
}
