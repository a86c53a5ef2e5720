/*
 * Inserts one DeviceInfo through the interactor's insert adapter and returns the long that g gives
 * back, boxed as a Long. The call sits between the database's c and m calls.
 */
package app.analytics.tracker;

import java.util.concurrent.Callable;

public final class DeviceInfoInsertCallable implements Callable<Long> {
    public final CalendarEventsInteractor interactor;
    public final DeviceInfo entity;

    public DeviceInfoInsertCallable(CalendarEventsInteractor calendarEventsInteractor, DeviceInfo deviceInfo) {
        this.interactor = calendarEventsInteractor;
        this.entity = deviceInfo;
    }

    @Override
    public final Long call() {
        CalendarEventsInteractor calendarEventsInteractor = this.interactor;
        I2.u_2 roomDatabase = calendarEventsInteractor.database;
        // Insert inside a transaction: begin, mark successful, end
        roomDatabase.c();
        try {
            // If g throws, r is skipped and m still runs in finally. The exception then propagates
            // out of call instead of a value being returned.
            long insertAndReturnId = calendarEventsInteractor.insertAdapter.g(this.entity);
            roomDatabase.r();
            return Long.valueOf(insertAndReturnId);
        } finally {
            roomDatabase.m();
        }
    }
}
