/*
 * Deferred call that re-invokes SignerListFragment.UserRow for one stored user with its selected
 * and showActions flags, the m_2 argument and a value from T0_2.a.
 */
package app.contract.ui2;

import com.zoho.contract.model.chartflowmodel.User;

import d0.T0_2;
import d0.m_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class UserContentLambda implements Function2 {
    public final SignerListFragment fragment;
    public final User user;
    public final boolean selected;
    public final boolean showActions;
    public final int flags;

    public UserContentLambda(SignerListFragment signerListFragment, User user, boolean selected, boolean showActions, int i) {
        this.fragment = signerListFragment;
        this.user = user;
        this.selected = selected;
        this.showActions = showActions;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object i) {
        ((Integer) i).intValue();
        // The int argument is only unboxed, which throws on null; flags | 1 turns 2 into 3 before
        // the call.
        int changed = T0_2.a(this.flags | 1);
        this.fragment.UserRow(this.user, this.selected, this.showActions, (m_2) obj, changed);
        return Unit.INSTANCE;
    }
}
