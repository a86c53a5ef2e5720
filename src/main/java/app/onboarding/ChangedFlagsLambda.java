/*
 * Draws OrgScreensKt.OrDivider with the stored flags and unboxes the caller's changed value
 * without using it.
 */
package app.onboarding;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ChangedFlagsLambda implements Function2 {
    public final int changedFlags;

    public ChangedFlagsLambda(int changedFlags) {
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changed) {
        d0.m_2 composer = (d0.m_2) composerObject;
        ((Integer) changed).intValue();
        // Bit 0 is forced on before d0.T0_2.a, so stored flags 0 become 1 and 4 become 5.
        OrgScreensKt.OrDivider(d0.T0_2.a(this.changedFlags | 1), composer);
        return Unit.INSTANCE;
    }
}
