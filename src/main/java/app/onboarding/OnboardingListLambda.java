package app.onboarding;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Captures a modifier, title, item list, a one-argument click callback, a next callback and flags.
 * On each invoke it passes them in that order to ButtonStateContent.SelectionList.
 */
public final class OnboardingListLambda implements Function2 {
    public final int changedFlags;
    public final Function0 onNext;
    public final Function1 onItemClick;
    public final androidx.compose.ui.g_2 modifier;
    public final List items;
    public final String title;

    public OnboardingListLambda(androidx.compose.ui.g_2 modifier, String titleLabel, List items, Function1 onItemClick, Function0 onNext, int changedFlags) {
        this.modifier = modifier;
        this.title = titleLabel;
        this.items = items;
        this.onItemClick = onItemClick;
        this.onNext = onNext;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerObject, Object changed) {
        d0.m_2 composer = (d0.m_2) composerObject;
        ((Integer) changed).intValue();
        // The caller's changed value is unboxed only. The stored flags get bit 0 set, so 6 becomes
        // 7, before d0.T0_2.a.
        int changedLow = d0.T0_2.a(this.changedFlags | 1);
        ButtonStateContent.SelectionList(this.modifier, this.title, this.items, this.onItemClick, this.onNext, composer, changedLow);
        return Unit.INSTANCE;
    }
}
