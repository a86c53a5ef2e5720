/*
 * Deletes one DeviceInfo through the interactor's delete adapter and returns Unit. The interactor
 * and entity are fixed at construction. The adapter call sits between the database's c and m
 * calls.
 */
package app.analytics.tracker;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class DeviceInfoDeleteCallable implements Callable<Unit> {
    public final CalendarEventsInteractor interactor;
    public final DeviceInfo entity;

    public DeviceInfoDeleteCallable(CalendarEventsInteractor calendarEventsInteractor, DeviceInfo deviceInfo) {
        this.interactor = calendarEventsInteractor;
        this.entity = deviceInfo;
    }

    @Override
    public final Unit call() {
        CalendarEventsInteractor calendarEventsInteractor = this.interactor;
        I2.u_2 roomDatabase = calendarEventsInteractor.database;
        // Runs the adapter inside a transaction: begin, mark successful, end
        roomDatabase.c();
        try {
            // r is reached only when e returns without throwing. An exception skips r and goes
            // straight to the finally block, which calls m on every path.
            calendarEventsInteractor.deleteAdapter.e(this.entity);
            roomDatabase.r();
            return Unit.INSTANCE;
        } finally {
            roomDatabase.m();
        }
    }
}
