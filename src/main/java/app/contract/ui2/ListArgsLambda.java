/*
 * Re-runs RenewalFragment.renderContentLists with the two lists and change mask captured at
 * construction, passing on the Composer it receives. It returns Unit.
 */
package app.contract.ui2;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import runtime.ChangedFlags;
import runtime.Composer;

public final class ListArgsLambda implements Function2 {
    public final int $$changed;
    /**
     * Both lists are stored as passed; the constructor makes no copy.
     */
    public final List $items;
    public final List $tags;
    public final RenewalFragment this$0;

    public ListArgsLambda(RenewalFragment renewalFragment, List items, List tags, int changed) {
        this.this$0 = renewalFragment;
        this.$items = items;
        this.$tags = tags;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The incoming int is unused. The captured mask gets bit 0 set, so 10 becomes 11.
        int flags = ChangedFlags.updateChangedFlags(this.$$changed | 1);
        this.this$0.renderContentLists(this.$items, this.$tags, composer, flags);
        return Unit.INSTANCE;
    }
}
