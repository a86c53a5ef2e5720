/*
 * Re-invokes NegotiationCycleDialogs.CycleDetails with the captured NegotiationCycle, done
 * callback and change mask. It takes the Composer as first argument and returns Unit.
 */
package app.contract.ui2;

import com.zoho.contract.model.negotiatorcycleresponse.NegotiationCycle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import runtime.ChangedFlags;
import runtime.Composer;

public final class NegotiationCycleLambda implements Function2 {
    /**
     * Change mask from the original call, reused on every invocation.
     */
    public final int $$changed;
    public final NegotiationCycle $cycle;
    public final Function0 $onDone;

    public NegotiationCycleLambda(NegotiationCycle negotiationCycle, Function0 onDone, int changed) {
        this.$cycle = negotiationCycle;
        this.$onDone = onDone;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The incoming int is ignored. Bit 0 is set on the captured mask, so 12 passes 13.
        int flags = ChangedFlags.updateChangedFlags(this.$$changed | 1);
        NegotiationCycleDialogs.CycleDetails(this.$cycle, this.$onDone, composer, flags);
        return Unit.INSTANCE;
    }
}
