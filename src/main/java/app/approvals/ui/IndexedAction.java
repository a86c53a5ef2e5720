package app.approvals.ui;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class IndexedAction implements Function0 {
    public final int classId;
    public final Object target;

    /**
     * The target must be a List when classId is 0 and a Function0 otherwise. A mismatch throws
     * ClassCastException in invoke.
     */
    public IndexedAction(Object obj, int i) {
        this.classId = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // 0 yields the size of the wrapped list, anything else runs the wrapped action
        switch (this.classId) {
            case 0:
                // The size is returned boxed as an Integer rather than as Unit.
                return ((List) this.target).size();
            default:
                ((Function0) this.target).invoke();
                return Unit.INSTANCE;
        }
    }
}
