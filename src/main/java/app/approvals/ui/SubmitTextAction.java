/*
 * Reads the current text and flag from two MutableStates at click time and passes them, in that
 * order, to the onSubmit callback, so later edits are picked up.
 */
package app.approvals.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SubmitTextAction implements Function0 {
    public final Function2 onSubmit;
    public final androidx.compose.runtime.MutableState textState;
    public final androidx.compose.runtime.MutableState flagState;

    public SubmitTextAction(Function2 function2, androidx.compose.runtime.MutableState mutableState, androidx.compose.runtime.MutableState mutableState2) {
        this.onSubmit = function2;
        this.textState = mutableState;
        this.flagState = mutableState2;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Function2 function2 = this.onSubmit;
        String str = (String) this.textState.getValue();
        Boolean flag = (Boolean) this.flagState.getValue();
        // The flag is unboxed here, so a null value fails before onSubmit runs; the text is only
        // cast and may reach onSubmit as null.
        flag.booleanValue();
        function2.invoke(str, flag);
        return Unit.INSTANCE;
    }
}
