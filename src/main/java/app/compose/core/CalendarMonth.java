/*
 * Immutable value for one calendar month: year, month, day count, an offset from the start of the
 * week to the first of the month, and its start instant in UTC milliseconds. equals, hashCode and
 * toString all use all five fields, so two months are equal only when every field matches.
 */
package app.compose.core;

public final class CalendarMonth {
    public final int daysFromStartOfWeekToFirstOfMonth;
    public final int month;
    public final int numberOfDays;
    public final long startUtcTimeMillis;
    public final int year;

    /**
     * Arguments in order are year, month, numberOfDays, daysFromStartOfWeekToFirstOfMonth and
     * startUtcTimeMillis, and no range checks are made.
     */
    public CalendarMonth(int i, int i2, int i3, int i4, long j) {
        this.year = i;
        this.month = i2;
        this.numberOfDays = i3;
        this.daysFromStartOfWeekToFirstOfMonth = i4;
        this.startUtcTimeMillis = j;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CalendarMonth)) {
            return false;
        }
        CalendarMonth calendarMonth = (CalendarMonth) obj;
        return this.year == calendarMonth.year && this.month == calendarMonth.month && this.numberOfDays == calendarMonth.numberOfDays && this.daysFromStartOfWeekToFirstOfMonth == calendarMonth.daysFromStartOfWeekToFirstOfMonth && this.startUtcTimeMillis == calendarMonth.startUtcTimeMillis;
    }

    @Override
    public int hashCode() {
        // Feeds year, month, numberOfDays and the offset through nested B.Y_2.b calls with 31,
        // then adds the hash of startUtcTimeMillis, so every field that equals compares also
        // affects the hash.
        return Long.hashCode(this.startUtcTimeMillis) + B.Y_2.b(this.daysFromStartOfWeekToFirstOfMonth, B.Y_2.b(this.numberOfDays, B.Y_2.b(this.month, Integer.hashCode(this.year) * 31, 31), 31), 31);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("CalendarMonth(year=");
        builder.append(this.year);
        builder.append(", month=");
        builder.append(this.month);
        builder.append(", numberOfDays=");
        builder.append(this.numberOfDays);
        builder.append(", daysFromStartOfWeekToFirstOfMonth=");
        builder.append(this.daysFromStartOfWeekToFirstOfMonth);
        builder.append(", startUtcTimeMillis=");
        builder.append(this.startUtcTimeMillis);
        builder.append(")");
        return builder.toString();
    }
}
