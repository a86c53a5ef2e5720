/*
 * Recomposition entry for OnboardingScreen.PageIndicator. It keeps the modifier, current index and
 * total count from an earlier call and replays them with the supplied Composer.
 */
package app.onboarding;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import runtime.ChangedFlags;
import runtime.Composer;

public final class ComposableImageWrapper implements Function2 {
    public final Modifier $modifier;
    public final int $currentIndex;
    public final int $totalImages;
    public final int $$changed;

    public ComposableImageWrapper(Modifier modifier, int i, int i2, int i3) {
        this.$modifier = modifier;
        this.$currentIndex = i;
        this.$totalImages = i2;
        this.$$changed = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The second argument is only null-checked through getClass. The saved flags get bit 0 set
        // before updateChangedFlags.
        int changed = ChangedFlags.updateChangedFlags(this.$$changed | 1);
        int i = this.$currentIndex;
        int i2 = this.$totalImages;
        OnboardingScreen.PageIndicator(this.$modifier, i, i2, composer, changed);
        return Unit.INSTANCE;
    }
}
