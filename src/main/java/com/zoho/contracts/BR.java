package com.zoho.contracts;

/**
 * Data-binding variable ids of the app module, as the calendar bindings compare them in
 * setVariable (CalendarNavBinding, CalendarEventDetailBindingImpl...): the calendar item shown,
 * its row index and the calendar view model.
 */
public class BR {
    public static final int item = 75;

    public static final int index = 93;

    public static final int viewModel = 190;
}
