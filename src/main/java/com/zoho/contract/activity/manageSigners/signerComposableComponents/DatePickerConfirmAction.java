/*
 * Confirms a Material 3 date picker: reads the selected day from its state, reports it as year,
 * month and day, then closes the picker.
 */
package com.zoho.contract.activity.manageSigners.signerComposableComponents;

import androidx.compose.material3.DatePickerState;

import java.util.Calendar;
import java.util.TimeZone;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class DatePickerConfirmAction implements Function0 {
    public final DatePickerState dateState;
    public final Function0 onDismiss;
    public final Function3 onDateSelected;

    public DatePickerConfirmAction(DatePickerState dateState, Function0 onDismiss, Function3 onDateSelected) {
        this.dateState = dateState;
        this.onDismiss = onDismiss;
        this.onDateSelected = onDateSelected;
    }

    @Override
    public final Object invoke() {
        Number number = dateState.getSelectedDateMillis();
        // With no date selected the date callback is skipped, but the dismiss below still runs.
        if (number != null) {
            long millis = number.longValue();
            // The picker gives UTC-midnight millis, so the calendar is read in UTC to report that
            // calendar day
            Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
            calendar.setTimeInMillis(millis);
            // Drop the time of day before reporting the date
            calendar.set(11, 0);
            calendar.set(12, 0);
            calendar.set(13, 0);
            calendar.set(14, 0);
            // For millis 0 this yields year 1970, month 0 and day 1.
            Integer year = calendar.get(1);
            // Calendar months count from zero, so a March date is reported as 2 and the receiver
            // must allow for that.
            Integer month = calendar.get(2);
            Integer day = calendar.get(5);
            onDateSelected.invoke(year, month, day);
        }
        // Dismiss runs on every confirm, after the date callback when there is one.
        onDismiss.invoke();
        return Unit.INSTANCE;
    }
}
