/*
 * Abstract calendar backend in which subclasses supply month arithmetic, date lookup, parsing,
 * formatting, weekday names and locale data, all expressed through CalendarMonth and CalendarDay
 * values.
 */
package app.compose.core;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

import kotlin.Pair;

public abstract class CalendarDataSource {
    /**
     * Untyped map created once per instance and left for subclass code to fill.
     */
    public final LinkedHashMap cache = new LinkedHashMap();

    public abstract CalendarMonth addMonths(CalendarMonth calendarMonth, int i);

    public abstract String formatDateTime(long j, String str, Locale locale);

    public abstract CalendarDay getCalendarDay(long j);

    public abstract int getFirstDayOfWeek();

    public abstract LocaleInfo getLocaleInfo(Locale locale);

    public abstract CalendarMonth getMonthAt(long j);

    public abstract CalendarMonth getMonthOf(int i, int i2);

    public abstract CalendarMonth getMonthOfDate(CalendarDay calendarDay);

    public abstract CalendarDay getToday();

    public abstract List<Pair<String, String>> getWeekdayNames();

    public abstract CalendarDay parseDate(String str, String str2);
}
