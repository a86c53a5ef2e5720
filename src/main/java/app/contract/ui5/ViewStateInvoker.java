/*
 * Replays ActivityDetailKt.showNavHost with the stored view state and the composer from its first
 * argument. It uses changedFlags with bit zero set, so 16 becomes 17, passed through d0.T0_2.a.
 */
package app.contract.ui5;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ViewStateInvoker implements Function2 {
    public final B2.n_2 viewState;
    public final int changedFlags;

    public ViewStateInvoker(B2.n_2 viewState, int changedFlags) {
        this.viewState = viewState;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        d0.m_2 composer = (d0.m_2) composerObject;
        ((Integer) changedObject).intValue();
        int updatedFlags = d0.T0_2.a(changedFlags | 1);
        ActivityDetailKt.showNavHost(this.viewState, composer, updatedFlags);

        return Unit.INSTANCE;
    }
}
