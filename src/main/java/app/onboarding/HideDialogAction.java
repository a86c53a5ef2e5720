/*
 * Action that writes Boolean.FALSE into the captured state through setValue each time it runs,
 * then returns Unit.
 */
package app.onboarding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class HideDialogAction implements Function0 {
    public final d0.u0_2 dialogVisible;

    public HideDialogAction(d0.u0_2 dialogVisible) {
        this.dialogVisible = dialogVisible;
    }

    @Override
    public final Object invoke() {
        this.dialogVisible.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
