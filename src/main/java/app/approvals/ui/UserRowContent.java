/*
 * Two-argument callback that calls ApprovalCycleComposables.userRow with the captured user, flag
 * and UrlProvider and the received composer. The Integer second argument is unboxed and then
 * ignored.
 */
package app.approvals.ui;

import com.zoho.contract.contractactivity.model.approvalactivity.myapprovalworkflow.User;

import app.api.UrlProvider;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class UserRowContent implements Function2 {
    public final User user;
    public final boolean flag;
    public final UrlProvider urlProvider;
    public final int $$changed;

    public UserRowContent(User user, boolean z, UrlProvider urlProvider, int i) {
        this.user = user;
        this.flag = z;
        this.urlProvider = urlProvider;
        this.$$changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // Arguments keep their constructor order, and the change bits get the lowest bit set, so 2
        // is passed in as 3.
        ApprovalCycleComposables.userRow(this.user, this.flag, this.urlProvider, (androidx.compose.runtime.Composer) obj, d0.T0_2.a(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
