package app.contract.sendletter;

import kotlin.jvm.functions.Function1;

/**
 * Function1 that negates the input and returns an Integer
 */
public final class NegateIntFunctionAlt implements Function1 {

    @Override
    public final Object invoke(Object param) {
        // Same as NegateIntFunction: Integer.MIN_VALUE negates to itself through overflow.
        int value = ((Integer) param).intValue();
        return -value;
    }
}
