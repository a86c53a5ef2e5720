/*
 * Compose callback that redraws one user card through renderUserCard. It captures the user, the
 * expanded and editable flags and the changed bits when built, then replays them with whatever
 * composer Compose supplies.
 */
package app.approval;

import com.zoho.contract.model.chartflowmodel.User;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class UserScreenLambda implements Function2 {
    public final ApprovalFragment owner;
    public final User user;
    public final boolean isExpanded;
    public final boolean isEditable;
    public final int changed;

    public UserScreenLambda(ApprovalFragment approvalFragment, User user, boolean isExpanded, boolean isEditable, int i) {
        this.owner = approvalFragment;
        this.user = user;
        this.isExpanded = isExpanded;
        this.isEditable = isEditable;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).intValue();
        // changed | 1 sets bit 0, the force flag, before updateChangedFlags adjusts the rest, so a
        // stored 4 is passed in as 5.
        this.owner.renderUserCard(this.user, this.isExpanded, this.isEditable, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
