/*
 * Submit callback that reads the current name text and checkbox value at click time and passes
 * both to the caller's two-argument handler.
 */
package app.approvals.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.MutableState;

public final class SubmitNameAction2 implements Function0 {
    public final Function2 $onSubmit;
    public final MutableState $nameState;
    public final MutableState $checkedState;

    public SubmitNameAction2(final Function2 onSubmit, final MutableState nameState, final MutableState checkedState) {
        this.$onSubmit = onSubmit;
        this.$nameState = nameState;
        this.$checkedState = checkedState;
    }

    @Override
    public final Object invoke() {
        String nameValue = (String) this.$nameState.getValue();
        Boolean chkValue = (Boolean) this.$checkedState.getValue();
        // Arguments go in the order name, then checked flag. This class does not validate either,
        // so an empty name is passed through.
        this.$onSubmit.invoke(nameValue, chkValue);
        return Unit.INSTANCE;
    }
}
