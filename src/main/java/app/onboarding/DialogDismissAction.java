/*
 * Action that passes false to CreateOrJoinScreen.setDialogVisible for the captured state and
 * returns Unit.
 */
package app.onboarding;

import com.zoho.contracts.onboarding.CreateOrJoinScreen;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DialogDismissAction implements Function0 {
    public final d0.u0_2 dialogState;

    public DialogDismissAction(d0.u0_2 dialogState) {
        this.dialogState = dialogState;
    }

    @Override
    public final Object invoke() {
        CreateOrJoinScreen.setDialogVisible(this.dialogState, false);
        return Unit.INSTANCE;
    }
}
