/*
 * Function2 that stores a full argument set for CycleActivityComponents.statusAlertDialog and
 * replays it whenever it is called with a Composer and an Integer, returning Unit. The incoming
 * Integer is only checked for null. The stored flags, with the lowest bit forced on, go through
 * d0.T0_2.a before being passed, while changedFlags is passed unchanged.
 */
package app.contract.ui;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SheetContentLambda implements Function2 {
    public final androidx.fragment.app.N_2 owner;
    public final Integer key;
    public final d0.u0_2 state;
    public final String tag;
    public final boolean enabled;
    public final boolean visible;
    public final String label;
    public final int flags;
    public final int changedFlags;

    public SheetContentLambda(final androidx.fragment.app.N_2 owner, final Integer key, final d0.u0_2 state, final String tag, final boolean enabled, final boolean visible, final String label, final int flags, final int changedFlags) {
        this.owner = owner;
        this.key = key;
        this.state = state;
        this.tag = tag;
        this.enabled = enabled;
        this.visible = visible;
        this.label = label;
        this.flags = flags;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        int flags = this.flags;
        // Example: flags 6 gives 1 | 6 = 7, while flags 7 stays 7 because its lowest bit is
        // already set.
        CycleActivityComponents.statusAlertDialog(this.owner, this.key, this.state, this.tag, this.enabled, this.visible, this.label, composer, d0.T0_2.a(1 | flags), this.changedFlags);
        return Unit.INSTANCE;
    }
}
