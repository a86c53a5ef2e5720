/*
 * Sets a value chosen by kind. Kind 0 stores the Integer argument, null included, as the
 * AmendmentRevisionFragment's revisionNumber. Other kinds map a Boolean to an o0_2 value and write
 * it into the target state.
 */
package app.contract.ui2;

import d0.u0_2;

import x0.o0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ValueSetter implements Function1 {
    public final int kind;
    public final Object target;

    public ValueSetter(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        long j;
        switch (this.kind) {
            case 0:
                ((AmendmentRevisionFragment) this.target).revisionNumber = (Integer) obj;
                return Unit.INSTANCE;
            default:
                boolean booleanValue = ((Boolean) obj).booleanValue();
                // True builds the value with o0_2.b(0.5f, o0_2.e); false uses o0_2.i unchanged.
                if (booleanValue) {
                    j = o0_2.b(0.5f, o0_2.e);
                } else {
                    j = o0_2.i;
                }
                ((u0_2) this.target).setValue(new o0_2(j));
                return Unit.INSTANCE;
        }
    }
}
