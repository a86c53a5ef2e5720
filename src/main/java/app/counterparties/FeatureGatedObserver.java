/*
 * Observer that reloads counterparties with the view model's current searchLive text. It does so
 * only when it receives true and the network is available.
 */
package app.counterparties;

import app.resources.AppResources;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FeatureGatedObserver implements Function1 {
    public final PlanFragment screen;

    public FeatureGatedObserver(PlanFragment screen) {
        this.screen = screen;
    }

    @Override
    public final Object invoke(Object obj) {
        // The value is cast to Boolean and unboxed, so a null value throws before the network
        // check.
        if (((Boolean) obj).booleanValue() && AppResources.isNetworkAvailable()) {
            PlanFragment fragment = this.screen;
            String text = fragment.getViewModel().searchLive.getValue();
            fragment.getViewModel().loadCounterParties(text);
        }
        return Unit.INSTANCE;
    }
}
