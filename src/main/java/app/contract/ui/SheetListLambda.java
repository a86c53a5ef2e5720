/*
 * Function2 that captures an owner, an item List, an ImageIdCallback, a UrlProvider, a dismiss
 * callback and a Function2 content, and on each call with a Composer hands them to
 * ApprovalComposablesKt.CycleScreen, returning Unit. The flag argument comes only from the stored
 * changedFlags; the caller's Integer is unboxed and then discarded. The List is passed on as held,
 * without being read here.
 */
package app.contract.ui;

import java.util.List;

import androidx.compose.runtime.Composer;
import app.api.UrlProvider;
import app.image.ImageIdCallback;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SheetListLambda implements Function2 {
    public final androidx.fragment.app.N_2 owner;
    public final List items;
    public final ImageIdCallback state;
    public final UrlProvider stateHolder;
    public final Function0 onDismiss;
    public final Function2 content;
    public final int changedFlags;

    public SheetListLambda(final androidx.fragment.app.N_2 owner, final List items, final ImageIdCallback state, final UrlProvider stateHolder, final Function0 onDismiss, final Function2 content, final int changedFlags) {
        this.owner = owner;
        this.items = items;
        this.state = state;
        this.stateHolder = stateHolder;
        this.onDismiss = onDismiss;
        this.content = content;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        androidx.fragment.app.N_2 owner = this.owner;
        List items = this.items;
        ImageIdCallback state = this.state;
        UrlProvider stateHolder = this.stateHolder;
        Function0 onDismiss = this.onDismiss;
        Function2 content = this.content;
        // changedFlags gets its lowest bit forced on before d0.T0_2.a; for example, 0 becomes 1
        // and 4 becomes 5.
        ApprovalComposablesKt.CycleScreen(owner, items, state, stateHolder, onDismiss, content, composer, d0.T0_2.a(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
