/*
 * Forwards the captured email string and flags to OrgScreensKt.ContactSupportHint on each invoke.
 */
package app.onboarding;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class EmailLabelLambda implements Function2 {
    public final String email;
    public final int changedFlags;

    public EmailLabelLambda(String str, int changedFlags) {
        this.email = str;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerObject, Object changed) {
        d0.m_2 composer = (d0.m_2) composerObject;
        ((Integer) changed).intValue();
        // Unlike the caller's changed value, which is ignored, the stored flags go through with
        // bit 0 set, so 8 becomes 9.
        int changedLow = d0.T0_2.a(this.changedFlags | 1);
        OrgScreensKt.ContactSupportHint(this.email, composer, changedLow);
        return Unit.INSTANCE;
    }
}
