/*
 * Returns its argument as the same Integer; null fails at intValue() and other types fail at the
 * cast.
 */
package app.contract.sendletter;

import kotlin.jvm.functions.Function1;

/**
 * Returns its {@code Integer} argument unchanged.
 */
public final class IntIdentityFunction implements Function1 {

    @Override
    public final Object invoke(Object p1) {
        Integer value = (Integer) p1;
        value.intValue();
        return value;
    }
}
