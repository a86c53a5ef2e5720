/*
 * Runs the given query against the interactor's database and returns column 0 of the first row as
 * a String, or null. Once the cursor is obtained, both the cursor and the query are released on
 * every path out of call.
 */
package app.analytics.tracker;

import android.database.Cursor;

import java.util.concurrent.Callable;

public final class FirstStringQueryCallable implements Callable<String> {
    public final CalendarEventsInteractor interactor;
    public final I2.y_2 statement;

    public FirstStringQueryCallable(CalendarEventsInteractor calendarEventsInteractor, I2.y_2 sqlQuery) {
        this.interactor = calendarEventsInteractor;
        this.statement = sqlQuery;
    }

    @Override
    public final String call() {
        Cursor query = Z2.b_2.b(this.interactor.database, this.statement);
        try {
            // An empty result fails moveToFirst, and a NULL first column passes isNull. Both cases
            // return null instead of throwing, and any rows after the first are ignored.
            if (query.moveToFirst() && !query.isNull(0)) {
                return query.getString(0);
            }
            return null;
        } finally {
            query.close();
            // Releases the query once the cursor is closed
            this.statement.q();
        }
    }
}
