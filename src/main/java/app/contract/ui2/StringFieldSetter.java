/*
 * Stores each value it receives, including null, in the AmendmentRevisionFragment's format field.
 * A non-String argument throws ClassCastException.
 */
package app.contract.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class StringFieldSetter implements Function1 {
    public final AmendmentRevisionFragment fragment;

    public StringFieldSetter(AmendmentRevisionFragment amendmentRevisionFragment) {
        this.fragment = amendmentRevisionFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        this.fragment.format = (String) obj;
        return Unit.INSTANCE;
    }
}
