/*
 * Kotlin callback that does nothing and just returns Unit, for callers that need an empty
 * function.
 */
package app.contacts.activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AddCounterPartyNoOpLambda implements Function0<Unit> {
    @Override
    public final Unit invoke() {
        return Unit.INSTANCE;
    }
}
