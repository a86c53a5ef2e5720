package app.onboarding;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Captures a modifier, title, item list, a three-argument selection callback, a next callback and
 * flags. On each invoke it passes them in that order to ButtonStateContent.CurrencySelectionList.
 */
public final class OnboardingContentLambda implements Function2 {
    public final int changedFlags;
    public final Function0 onNext;
    public final androidx.compose.ui.g_2 modifier;
    /**
     * Raw Function3. Its argument types are fixed only by what CurrencySelectionList passes to it.
     */
    public final Function3 onItemSelected;
    public final String title;
    public final List items;

    public OnboardingContentLambda(androidx.compose.ui.g_2 modifier, String titleLabel, List items, Function3 onItemSelected, Function0 onNext, int changedFlags) {
        this.modifier = modifier;
        this.title = titleLabel;
        this.items = items;
        this.onItemSelected = onItemSelected;
        this.onNext = onNext;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerObject, Object changed) {
        d0.m_2 composer = (d0.m_2) composerObject;
        ((Integer) changed).intValue();
        // The changed value given by the caller is discarded. The stored flags with bit 0 set,
        // such as 0 | 1 = 1, go to d0.T0_2.a.
        int changedLow = d0.T0_2.a(this.changedFlags | 1);
        ButtonStateContent.CurrencySelectionList(this.modifier, this.title, this.items, this.onItemSelected, this.onNext, composer, changedLow);
        return Unit.INSTANCE;
    }
}
