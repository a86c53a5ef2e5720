/*
 * Re-invokes UserList on the owning SignerListFragment, passing the flags before the Composer.
 */
package app.contract.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import runtime.ChangedFlags;
import runtime.Composer;

public final class IndexedInvoker implements Function2 {
    public final SignerListFragment owner;
    /**
     * Used as the change mask. Bit 0 is set before updateChangedFlags, so an index of 2 becomes 3.
     */
    public final int index;

    public IndexedInvoker(SignerListFragment signerListFragment, int index) {
        this.owner = signerListFragment;
        this.index = index;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        int flags = ChangedFlags.updateChangedFlags(this.index | 1);
        this.owner.UserList(flags, composer);
        return Unit.INSTANCE;
    }
}
