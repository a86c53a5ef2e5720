package app.contract.viewmodel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class IgnoreBooleanCallback implements Function1<Boolean, Unit> {
    @Override
    public Unit invoke(Boolean ok) {
        // The value is unboxed and otherwise ignored
        ok.booleanValue();
        return Unit.INSTANCE;
    }
}
