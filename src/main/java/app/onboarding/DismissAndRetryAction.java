/*
 * Retry callback for the error dialog. It writes false to the dialog state, puts the activity's
 * view model into loading and resubmits the organization, returning Unit.
 */
package app.onboarding;

import com.zoho.contracts.onboarding.CreateOrJoinOrganizationActivityRevamp;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import runtime.MutableState;

public final class DismissAndRetryAction implements Function0 {
    public final CreateOrJoinOrganizationActivityRevamp $activity;
    public final MutableState $shouldShowErrorDialog$delegate;

    public DismissAndRetryAction(CreateOrJoinOrganizationActivityRevamp createOrJoinOrganizationActivityRevamp, MutableState mutableState) {
        this.$activity = createOrJoinOrganizationActivityRevamp;
        this.$shouldShowErrorDialog$delegate = mutableState;
    }

    @Override
    public final Object invoke() {
        this.$shouldShowErrorDialog$delegate.setValue(Boolean.FALSE);
        CreateOrJoinOrganizationActivityRevamp activity = this.$activity;
        activity.getViewModel().setLoading(true);
        try {
            activity.getViewModel().submitOrganization();
        } catch (Exception unused) {
            activity.getViewModel().setLoading(false);
        }
        return Unit.INSTANCE;
    }
}
