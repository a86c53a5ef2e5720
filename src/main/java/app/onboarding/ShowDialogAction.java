package app.onboarding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Action that writes Boolean.TRUE into the captured state through setValue each time it runs, then
 * returns Unit.
 */
public final class ShowDialogAction implements Function0 {
    public final d0.u0_2 dialogState;

    public ShowDialogAction(d0.u0_2 dialogState) {
        this.dialogState = dialogState;
    }

    @Override
    public final Object invoke() {
        this.dialogState.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
