package app.onboarding;

import app.dashboard.OnboardingViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Calls ErrorDialogHost with the captured view model and the ZennonixModule held in organization.
 * The caller's changed value is discarded, and the stored flags are sent with bit 0 set.
 */
public final class OrganizationInfoLambda implements Function2 {
    public final OnboardingViewModel state;
    public final ZennonixModule organization;
    public final int changedFlags;

    public OrganizationInfoLambda(OnboardingViewModel onboardingViewModel, ZennonixModule zennonixModule, int changedFlags) {
        this.state = onboardingViewModel;
        this.organization = zennonixModule;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerObject, Object changed) {
        d0.m_2 composer = (d0.m_2) composerObject;
        ((Integer) changed).intValue();
        int changedLow = d0.T0_2.a(this.changedFlags | 1);
        ZennonixModule zennonixModule = this.organization;
        OrgScreensKt.ErrorDialogHost(this.state, zennonixModule, composer, changedLow);
        return Unit.INSTANCE;
    }
}
