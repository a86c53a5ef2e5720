/*
 * Dismiss action for the create-or-join activity. It clears the activity's intentExtras first. If
 * a domain error screen is showing, it replaces that screen's holder. Otherwise it makes the
 * dialog visible through CreateOrJoinScreen.setDialogVisible.
 */
package app.onboarding;

import app.dashboard.OnboardingViewModel;

import com.zoho.common.model.errorscreen.ErrorScreenDataHolder;
import com.zoho.contracts.onboarding.CreateOrJoinOrganizationActivity;
import com.zoho.contracts.onboarding.CreateOrJoinScreen;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CreateOrJoinErrorDismissAction implements Function0 {
    public final CreateOrJoinOrganizationActivity activity;
    public final d0.u0_2 dialogState;

    public CreateOrJoinErrorDismissAction(CreateOrJoinOrganizationActivity createOrJoinOrganizationActivity, d0.u0_2 dialogState) {
        this.activity = createOrJoinOrganizationActivity;
        this.dialogState = dialogState;
    }

    @Override
    public final Object invoke() {
        CreateOrJoinOrganizationActivity createOrJoinOrganizationActivity = this.activity;
        // Cleared on both paths, before either branch runs.
        createOrJoinOrganizationActivity.intentExtras = null;
        OnboardingViewModel onboardingViewModel = createOrJoinOrganizationActivity.viewModel;
        androidx.lifecycle.I_2 mutableLiveData;
        ErrorScreenDataHolder errorScreenDataHolder;
        // Hide the error screen when it is showing, otherwise show the dialog
        if (!(onboardingViewModel == null || (mutableLiveData = onboardingViewModel.domainErrorScreen) == null || (errorScreenDataHolder = (ErrorScreenDataHolder) mutableLiveData.d()) == null || !errorScreenDataHolder.getShowScreen())) {
            // Reached only when the view model, its domainErrorScreen, the value from d() and
            // getShowScreen() all pass the guard. viewModel is read again here and null-checked a
            // second time.
            OnboardingViewModel onboardingViewModel2 = this.activity.viewModel;
            if (onboardingViewModel2 != null) {
                // The new holder takes false as its first constructor argument.
                onboardingViewModel2.domainErrorScreen.k(new ErrorScreenDataHolder(false, null, null, null, null, 30, null));
            }
        } else {
            // Also taken when any link in the chain is null, so a missing view model still shows
            // the dialog.
            CreateOrJoinScreen.setDialogVisible(this.dialogState, true);
        }
        return Unit.INSTANCE;
    }
}
