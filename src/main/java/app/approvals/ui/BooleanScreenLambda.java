/*
 * Restart callback that redraws the loading indicator with the captured isFetching value and the
 * composer passed as the first argument.
 */
package app.approvals.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import runtime.ChangedFlags;
import runtime.Composer;

public final class BooleanScreenLambda implements Function2 {

    public final boolean $isFetching;
    public final int $changed;

    public BooleanScreenLambda(boolean isFetching, int changed) {
        this.$isFetching = isFetching;
        this.$changed = changed;
    }

    @Override
    public final Object invoke(final Object obj, final Object obj2) {
        Composer composer = (Composer) obj;
        // The second argument is unused. The low bit of $changed is set first, so 0 becomes 1.
        ApprovalCycleComposables.showLoadingIndicator(this.$isFetching, composer, ChangedFlags.updateChangedFlags(this.$changed | 1));
        return Unit.INSTANCE;
    }
}
