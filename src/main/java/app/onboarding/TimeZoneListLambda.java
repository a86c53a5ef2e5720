package app.onboarding;

import com.zoho.common.model.timeZones.TimeZoneOption;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Captures a modifier, the selected TimeZoneOption, the option list, a selection callback, a next
 * callback and flags. On each invoke it forwards them in that order to
 * ButtonStateContent.TimeZoneSelectionList.
 */
public final class TimeZoneListLambda implements Function2 {
    public final int changedFlags;
    public final Function0 onNext;
    public final Function1 onTimeZoneSelected;
    public final androidx.compose.ui.g_2 modifier;
    /**
     * Passed second, ahead of the list, so the callee receives the current choice separately from
     * all options.
     */
    public final TimeZoneOption timeZone;
    public final List timeZones;

    public TimeZoneListLambda(androidx.compose.ui.g_2 modifier, TimeZoneOption timeZone, List timeZones, Function1 onTimeZoneSelected, Function0 onNext, int changedFlags) {
        this.modifier = modifier;
        this.timeZone = timeZone;
        this.timeZones = timeZones;
        this.onTimeZoneSelected = onTimeZoneSelected;
        this.onNext = onNext;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerObject, Object changed) {
        d0.m_2 composer = (d0.m_2) composerObject;
        ((Integer) changed).intValue();
        // The caller's changed value is ignored. The stored flags with bit 0 set (4 | 1 = 5) go to
        // d0.T0_2.a.
        int changedLow = d0.T0_2.a(this.changedFlags | 1);
        ButtonStateContent.TimeZoneSelectionList(this.modifier, this.timeZone, this.timeZones, this.onTimeZoneSelected, this.onNext, composer, changedLow);
        return Unit.INSTANCE;
    }
}
