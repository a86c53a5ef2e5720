/*
 * Restart callback that redraws the message sheet with the captured primary and secondary text and
 * its reset callback.
 */
package app.approvals.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import runtime.ChangedFlags;
import runtime.Composer;

public final class ContractTextLambda implements Function2 {
    public final String $primary;
    public final String $secondary;
    /**
     * $onReset is forwarded to messageSheet. This class never calls it.
     */
    public final Function0 $onReset;
    public final int $changed;

    @Override
    public final Object invoke(final Object p0, final Object p1) {
        Composer composer = (Composer) p0;
        // Arguments go in the order primary, secondary, callback, composer, flags. The low bit of
        // $changed is set first, so 4 becomes 5.
        ApprovalSheetsKt.messageSheet(this.$primary, this.$secondary, this.$onReset, composer, ChangedFlags.updateChangedFlags(this.$changed | 1));
        return Unit.INSTANCE;
    }

    public ContractTextLambda(String primary, String secondary, Function0 onReset, int changed) {
        this.$primary = primary;
        this.$secondary = secondary;
        this.$onReset = onReset;
        this.$changed = changed;
    }
}
