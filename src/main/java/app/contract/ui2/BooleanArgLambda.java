/*
 * Re-runs RenewalFragment.renderLoading with the loading flag and change mask captured at
 * construction, taking the Composer as its first argument and returning Unit.
 */
package app.contract.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import runtime.ChangedFlags;
import runtime.Composer;

public final class BooleanArgLambda implements Function2 {
    public final boolean $isLoading;
    public final int $$changed;
    public final RenewalFragment this$0;

    public BooleanArgLambda(RenewalFragment renewalFragment, boolean isLoading, int changed) {
        this.this$0 = renewalFragment;
        this.$isLoading = isLoading;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The incoming int is ignored. The captured mask gets bit 0 set, so 4 becomes 5 before
        // updateChangedFlags.
        int flags = ChangedFlags.updateChangedFlags(this.$$changed | 1);
        this.this$0.renderLoading(this.$isLoading, composer, flags);
        return Unit.INSTANCE;
    }
}
