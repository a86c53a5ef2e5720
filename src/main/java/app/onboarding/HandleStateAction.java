/*
 * Callback whose effect depends on the ScreenType currently held in state. Depending on that
 * screen type, it either toggles the error-dialog state or finishes the activity, then returns
 * Unit.
 */
package app.onboarding;

import com.zoho.contracts.onboarding.CreateOrJoinOrganizationActivityRevamp;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import runtime.MutableState;

public final class HandleStateAction implements Function0 {
    public final CreateOrJoinOrganizationActivityRevamp $activity;
    public final MutableState $screenType$delegate;
    public final MutableState $shouldShowErrorDialog$delegate;

    public HandleStateAction(CreateOrJoinOrganizationActivityRevamp createOrJoinOrganizationActivityRevamp, MutableState mutableState, MutableState mutableState2) {
        this.$activity = createOrJoinOrganizationActivityRevamp;
        this.$screenType$delegate = mutableState;
        this.$shouldShowErrorDialog$delegate = mutableState2;
    }

    @Override
    public final Object invoke() {
        int iOrdinal = ((ScreenType) this.$screenType$delegate.getValue()).ordinal();
        MutableState shouldShowErrorDialog = this.$shouldShowErrorDialog$delegate;
        // Branches on the enum ordinal. 0 shows the error dialog, 1 and 2 finish the activity, and
        // 3 hides the dialog. Any other ordinal throws NoWhenBranchMatchedException, so adding a
        // ScreenType constant requires a new branch here.
        if (iOrdinal == 0) {
            shouldShowErrorDialog.setValue(Boolean.TRUE);
        } else if (iOrdinal == 1 || iOrdinal == 2) {
            this.$activity.finish();
        } else {
            if (iOrdinal != 3) {
                throw new NoWhenBranchMatchedException();
            }
            shouldShowErrorDialog.setValue(Boolean.FALSE);
        }
        return Unit.INSTANCE;
    }
}
