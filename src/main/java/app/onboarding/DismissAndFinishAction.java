/*
 * Dismiss callback for the error dialog that ends the flow. It writes false to the dialog state,
 * sets the activity's intentExtras to null and finishes the activity, returning Unit. The extras
 * are cleared before finish is called.
 */
package app.onboarding;

import com.zoho.contracts.onboarding.CreateOrJoinOrganizationActivityRevamp;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import runtime.MutableState;

public final class DismissAndFinishAction implements Function0 {
    public final CreateOrJoinOrganizationActivityRevamp $activity;
    public final MutableState $shouldShowErrorDialog$delegate;

    public DismissAndFinishAction(CreateOrJoinOrganizationActivityRevamp createOrJoinOrganizationActivityRevamp, MutableState mutableState) {
        this.$activity = createOrJoinOrganizationActivityRevamp;
        this.$shouldShowErrorDialog$delegate = mutableState;
    }

    @Override
    public final Object invoke() {
        this.$shouldShowErrorDialog$delegate.setValue(Boolean.FALSE);
        CreateOrJoinOrganizationActivityRevamp activity = this.$activity;
        activity.intentExtras = null;
        activity.finish();
        return Unit.INSTANCE;
    }
}
