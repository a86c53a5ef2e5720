/*
 * Recomposition entry for OnboardingScreen.OnboardingContent. It keeps both flags and both actions
 * from an earlier call and, when invoked with a Composer, calls OnboardingContent again with
 * exactly those values.
 */
package app.onboarding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import runtime.ChangedFlags;
import runtime.Composer;

public final class ComposableFlagsWrapper implements Function2 {
    public final boolean $shouldAnimate;
    public final boolean $showErrorDialog;
    public final Function0 $onRetryAction;
    public final Function0 $onRemoveAction;
    public final int $$changed;

    public ComposableFlagsWrapper(boolean z, boolean z2, Function0 function0, Function0 function02, int i) {
        this.$shouldAnimate = z;
        this.$showErrorDialog = z2;
        this.$onRetryAction = function0;
        this.$onRemoveAction = function02;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Bit 0 is ORed into the saved flags so the repeated call is treated as forced. The
        // composer's own int argument is unboxed and then ignored.
        int changed = ChangedFlags.updateChangedFlags(this.$$changed | 1);
        OnboardingScreen.OnboardingContent(this.$shouldAnimate, this.$showErrorDialog, this.$onRetryAction, this.$onRemoveAction, composer, changed);
        return Unit.INSTANCE;
    }
}
