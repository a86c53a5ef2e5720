/*
 * Observer that calls the host's showAddSheet when it receives true, and ignores false; a null
 * value throws on unboxing.
 */
package app.counterparties;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RefreshOnTrueObserver implements Function1 {
    public final FeaturePlanFragment host;

    public RefreshOnTrueObserver(FeaturePlanFragment host) {
        this.host = host;
    }

    @Override
    public final Object invoke(Object obj) {
        if (((Boolean) obj).booleanValue()) {
            FeaturePlanFragment fragment = this.host;
            fragment.showAddSheet();
        }
        return Unit.INSTANCE;
    }
}
