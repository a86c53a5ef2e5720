/*
 * String callback that takes no action; it returns Unit.INSTANCE for any input, including null.
 */
package app.contract.detail2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Ignores the received value
public final class ContractStringListener implements Function1<String, Unit> {

    @Override
    public Unit invoke(String value) {
        return Unit.INSTANCE;
    }
}
