/*
 * Retry callback for the organization activity. It sets the activity's intentExtras to null and
 * then calls the captured retry action, returning Unit. The extras are cleared first, so the retry
 * runs with none set.
 */
package app.onboarding;

import com.zoho.contracts.onboarding.CreateOrJoinOrganizationActivityRevamp;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ClearAndInvokeAction implements Function0 {
    public final CreateOrJoinOrganizationActivityRevamp $activity;
    public final Function0 $onRetryAction;

    public ClearAndInvokeAction(CreateOrJoinOrganizationActivityRevamp createOrJoinOrganizationActivityRevamp, Function0 function0) {
        this.$activity = createOrJoinOrganizationActivityRevamp;
        this.$onRetryAction = function0;
    }

    @Override
    public final Object invoke() {
        this.$activity.intentExtras = null;
        this.$onRetryAction.invoke();
        return Unit.INSTANCE;
    }
}
