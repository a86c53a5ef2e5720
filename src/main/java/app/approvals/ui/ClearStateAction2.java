/*
 * Writes false into the captured MutableState and returns Unit; running it twice gives the same
 * result.
 */
package app.approvals.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ClearStateAction2 implements Function0 {
    public final androidx.compose.runtime.MutableState $expanded;

    public ClearStateAction2(androidx.compose.runtime.MutableState expanded) {
        $expanded = expanded;
    }

    @Override
    public final Object invoke() {
        $expanded.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
