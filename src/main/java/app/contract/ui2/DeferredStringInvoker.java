/*
 * Re-invokes NegotiationCycleDialogs.InfoRow with the captured label, value and change mask, using
 * the Composer it is given, and returns Unit.
 */
package app.contract.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import runtime.ChangedFlags;
import runtime.Composer;

public final class DeferredStringInvoker implements Function2 {
    public final int $$changed;
    public final String $label;
    public final String $value;

    public DeferredStringInvoker(String label, String value, int changed) {
        this.$label = label;
        this.$value = value;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The composer's int is ignored. A captured mask of 8 reaches updateChangedFlags as 9.
        int flags = ChangedFlags.updateChangedFlags(this.$$changed | 1);
        NegotiationCycleDialogs.InfoRow(this.$label, this.$value, composer, flags);
        return Unit.INSTANCE;
    }
}
