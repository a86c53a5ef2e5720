/*
 * Negates a boxed Integer; e.g. 5 gives -5, and Integer.MIN_VALUE overflows back to itself.
 */
package app.contract.sendletter;

import kotlin.jvm.functions.Function1;

public final class NegateIntFunction implements Function1 {

    @Override
    public final Object invoke(Object param) {
        int value = ((Integer) param).intValue();
        return -value;
    }
}
