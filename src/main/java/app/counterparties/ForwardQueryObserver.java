/*
 * Observer that passes each received string straight to the view model's loadCounterParties as the
 * search query, with no filtering or null check.
 */
package app.counterparties;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ForwardQueryObserver implements Function1 {
    public final PlanFragment screen;

    public ForwardQueryObserver(PlanFragment screen) {
        this.screen = screen;
    }

    @Override
    public final Object invoke(Object obj) {
        String query = (String) obj;
        screen.getViewModel().loadCounterParties(query);
        return Unit.INSTANCE;
    }
}
