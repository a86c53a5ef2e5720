/*
 * Exit action for the create-or-join activity. It sets the dialog invisible, clears intentExtras
 * and then finishes the activity.
 */
package app.onboarding;

import com.zoho.contracts.onboarding.CreateOrJoinOrganizationActivity;
import com.zoho.contracts.onboarding.CreateOrJoinScreen;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CreateOrJoinExitAction implements Function0 {
    public final CreateOrJoinOrganizationActivity activity;
    public final d0.u0_2 dialogState;

    public CreateOrJoinExitAction(CreateOrJoinOrganizationActivity createOrJoinOrganizationActivity, d0.u0_2 dialogState) {
        this.activity = createOrJoinOrganizationActivity;
        this.dialogState = dialogState;
    }

    @Override
    public final Object invoke() {
        CreateOrJoinScreen.setDialogVisible(this.dialogState, false);
        this.activity.intentExtras = null;
        // finish() runs last, after the dialog state and intentExtras are reset.
        this.activity.finish();
        return Unit.INSTANCE;
    }
}
