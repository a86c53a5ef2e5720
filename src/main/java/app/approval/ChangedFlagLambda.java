/*
 * Compose callback that redraws the fragment's groups by calling renderGroups with the composer it
 * is given and the flags captured when it was built.
 */
package app.approval;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ChangedFlagLambda implements Function2 {
    public final ApprovalFragment owner;
    public final int changed;

    public ChangedFlagLambda(ApprovalFragment approvalFragment, int i) {
        this.owner = approvalFragment;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).intValue();
        // OR-ing 1 sets bit 0, Compose's force flag, before updateChangedFlags adjusts the rest,
        // so a stored 0 is passed in as 1.
        this.owner.renderGroups(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
