/*
 * Callback that casts each received value to String and passes it unchanged to the PlanFragment's
 * setSelectedCode.
 */
package app.counterparties;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TextUpdateListener implements Function1 {
    public final PlanFragment screen;

    public TextUpdateListener(PlanFragment screen) {
        this.screen = screen;
    }

    @Override
    public final Object invoke(Object obj) {
        String code = (String) obj;
        PlanFragment planFragment = this.screen;
        planFragment.setSelectedCode(code);
        return Unit.INSTANCE;
    }
}
