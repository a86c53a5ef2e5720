/*
 * Holds a context, an H.r0_2 value, a string and flags, and on each invoke passes them in that
 * order to OrgScreensKt.SupportFooter.
 */
package app.onboarding;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContextTextLambda implements Function2 {
    public final Context context;
    public final H.r0_2 state;
    public final String text;
    public final int changedFlags;

    public ContextTextLambda(Context context, H.r0_2 paddingValues, String str, int changedFlags) {
        this.context = context;
        this.state = paddingValues;
        this.text = str;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerObject, Object changed) {
        d0.m_2 composer = (d0.m_2) composerObject;
        ((Integer) changed).intValue();
        // The changed argument is only unboxed, and a non-Integer throws here. The stored flags
        // with bit 0 set, for example 2 | 1 = 3, go to d0.T0_2.a instead.
        int changedLow = d0.T0_2.a(this.changedFlags | 1);
        OrgScreensKt.SupportFooter(this.context, this.state, this.text, composer, changedLow);
        return Unit.INSTANCE;
    }
}
