package app.onboarding;

import com.zoho.common.model.timeZones.TimeZoneOption;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Selection action for one TimeZoneOption. It hands the option to onTimeZoneSelected, then calls
 * onConfirmed.
 */
public final class TimeZoneSelectAction implements Function0 {
    public final Function0<Unit> onConfirmed;
    public final Function1<TimeZoneOption, Unit> onTimeZoneSelected;
    public final TimeZoneOption timeZone;

    public TimeZoneSelectAction(Function1<? super TimeZoneOption, Unit> function1, TimeZoneOption timeZone, Function0<Unit> function0) {
        this.onTimeZoneSelected = (Function1<TimeZoneOption, Unit>) function1;
        this.timeZone = timeZone;
        this.onConfirmed = function0;
    }

    @Override
    public final Object invoke() {
        this.onTimeZoneSelected.invoke(this.timeZone);
        // Runs only after the selection callback returns. If onTimeZoneSelected throws,
        // onConfirmed never runs.
        this.onConfirmed.invoke();
        return Unit.INSTANCE;
    }
}
