/*
 * Function2 that holds an owner, host, ApprovalViewModel2 and content callback, and on each call
 * with a Composer passes them to ApprovalComposablesKt.ApprovalScreen, returning Unit. Only the
 * stored changedFlags feed the flag argument; the Integer supplied by the caller is unboxed and
 * then dropped.
 */
package app.contract.ui;

import androidx.compose.runtime.Composer;
import app.contract.viewmodel.ApprovalViewModel2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SheetLayoutLambda implements Function2 {
    public final androidx.fragment.app.N_2 owner;
    public final androidx.fragment.app.x_2 host;
    public final ApprovalViewModel2 modifier;
    public final Function0 content;
    public final int changedFlags;

    public SheetLayoutLambda(final androidx.fragment.app.N_2 owner, final androidx.fragment.app.x_2 host, final ApprovalViewModel2 modifier, final Function0 content, final int changedFlags) {
        this.owner = owner;
        this.host = host;
        this.modifier = modifier;
        this.content = content;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        androidx.fragment.app.N_2 owner = this.owner;
        androidx.fragment.app.x_2 host = this.host;
        ApprovalViewModel2 modifier = this.modifier;
        Function0 content = this.content;
        // changedFlags with its lowest bit forced on goes through d0.T0_2.a; for example, 8
        // becomes 9 and 9 stays 9.
        ApprovalComposablesKt.ApprovalScreen(owner, host, modifier, content, composer, d0.T0_2.a(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
