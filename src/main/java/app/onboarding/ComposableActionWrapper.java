/*
 * Recomposition entry for OrganizationScreen.OrganizationContent. It keeps the view model and both
 * actions from an earlier call and, when invoked with a Composer, calls OrganizationContent again
 * with them.
 */
package app.onboarding;

import app.dashboard.OnboardingViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import runtime.ChangedFlags;
import runtime.Composer;

public final class ComposableActionWrapper implements Function2 {
    public final OnboardingViewModel $viewModel;
    public final Function0 $onPrimaryAction;
    public final Function0 $onSecondaryAction;
    public final int $$changed;

    public ComposableActionWrapper(OnboardingViewModel onboardingViewModel, Function0 function0, Function0 function02, int i) {
        this.$viewModel = onboardingViewModel;
        this.$onPrimaryAction = function0;
        this.$onSecondaryAction = function02;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // ORs 1 into the saved changed flags before updateChangedFlags, which Compose reads as a
        // forced call. The int the composer passes in is unboxed but unused.
        int changed = ChangedFlags.updateChangedFlags(this.$$changed | 1);
        OrganizationScreen.OrganizationContent(this.$viewModel, this.$onPrimaryAction, this.$onSecondaryAction, composer, changed);
        return Unit.INSTANCE;
    }
}
