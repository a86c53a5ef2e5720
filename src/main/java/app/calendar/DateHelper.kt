/*
 * Builds US-English date strings and period bounds for calendar labels. Month, day and year parts
 * come from formatMonthAbbrev, formatDayOfMonth and formatYear and are joined as "MMM dd, yyyy"
 * text. Calendar arithmetic shifts dates by a week or a month, or snaps them to quarter bounds.
 * The label helpers compare a date with the current month, quarter or year and return a string
 * resource plus a comma when it matches. The object keeps no state, and each method that needs a
 * Calendar makes its own instance.
 */
package app.calendar

import android.text.format.DateFormat
import app.resources.AppResources
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object DateHelper {
    fun requireNonNull(obj: Any?, message: String) {
        if (obj == null) {
            throw NullPointerException(message)
        }
    }

    fun formatShortDate(date: Date): String {
        val strDate = SimpleDateFormat("MMM dd, yyyy", Locale.US).format(date)
        // A "Sept" abbreviation is rewritten to "Sep", so it matches what formatMonthAbbrev gives.
        return if (strDate.contains("Sept")) {
            strDate.replace("Sept", "Sep")
        } else {
            strDate
        }
    }

    fun formatWeekAfter(date: Date): String {
        val instance = Calendar.getInstance()
        instance.time = date
        // Field 5 is Calendar.DATE, so this moves seven days ahead and may cross into another
        // month or year; the result reads like "Mar 08, <year>".
        instance.add(5, 7)
        val sb = StringBuilder()
        sb.append(formatMonthAbbrev(instance.time))
        sb.append(" ")
        sb.append(formatDayOfMonth(instance.time))
        sb.append(", ")
        sb.append(formatYear(instance.time))
        return sb.toString()
    }

    fun formatWeekBefore(date: Date): String {
        val instance = Calendar.getInstance()
        instance.time = date
        // Works like formatWeekAfter but goes seven days back.
        instance.add(5, -7)
        val sb = StringBuilder()
        sb.append(formatMonthAbbrev(instance.time))
        sb.append(" ")
        sb.append(formatDayOfMonth(instance.time))
        sb.append(", ")
        sb.append(formatYear(instance.time))
        return sb.toString()
    }

    fun formatDayOfMonth(date: Date): String {
        // Gives a two-digit, zero-padded day, for example "05".
        return DateFormat.format("dd", date) as String
    }

    val currentMonthStart: String
        get() {
            // Round-trips the current time through its "MMM dd, yyyy" text; only the month and
            // year of the result are used, and the day is always written as 01.
            val date = Date(SimpleDateFormat("MMM dd, yyyy", Locale.US).format(Date()))
            val sb = StringBuilder()
            sb.append(formatMonthAbbrev(date))
            sb.append(" 01, ")
            sb.append(formatYear(date))
            return sb.toString()
        }

    fun formatMonthStart(date: Date): String {
        val sb = StringBuilder()
        sb.append(formatMonthAbbrev(date))
        sb.append(" 01, ")
        sb.append(formatYear(date))
        return sb.toString()
    }

    fun formatNextMonthStart(date: Date): String {
        val instance = Calendar.getInstance()
        instance.time = date
        // Field 2 is MONTH. Adding a month and then setting the day (field 5) to 1 gives the first
        // day of the next month, and December rolls into January of the next year.
        instance.add(2, 1)
        instance[5] = 1
        val sb = StringBuilder()
        sb.append(formatMonthAbbrev(instance.time))
        sb.append(" ")
        sb.append(formatDayOfMonth(instance.time))
        sb.append(", ")
        sb.append(formatYear(instance.time))
        return sb.toString()
    }

    fun formatPreviousMonthStart(date: Date): String {
        val instance = Calendar.getInstance()
        instance.time = date
        // Same as formatNextMonthStart but one month back, so January rolls into December of the
        // previous year.
        instance.add(2, -1)
        instance[5] = 1
        val sb = StringBuilder()
        sb.append(formatMonthAbbrev(instance.time))
        sb.append(" ")
        sb.append(formatDayOfMonth(instance.time))
        sb.append(", ")
        sb.append(formatYear(instance.time))
        return sb.toString()
    }

    fun getQuarterStart(date: Date?): Date {
        val instance = Calendar.getInstance()
        instance.time = date
        // The day goes to 1 before the month changes, so a day like the 31st cannot spill into the
        // next month. Integer division snaps the month to the start of its quarter: month 7
        // becomes 6. The time of day is kept.
        instance[5] = 1
        instance[2] = instance[2] / 3 * 3
        return instance.time
    }

    val currentMonthEnd: String
        get() {
            val date = Date(SimpleDateFormat("MMM dd, yyyy", Locale.US).format(Date()))
            val sb = StringBuilder()
            sb.append(formatMonthAbbrev(date))
            sb.append(" ")
            // Day 0 of the next month rolls back to the last day of this month, giving 30 for a
            // 30-day month; for month 11, adding one rolls into the next year.
            sb.append(Date(date.year, date.month + 1, 0).date)
            sb.append(", ")
            sb.append(formatYear(date))
            return sb.toString()
        }

    fun formatMonthEnd(date: Date): String {
        val sb = StringBuilder()
        sb.append(formatMonthAbbrev(date))
        sb.append(" ")
        sb.append(Date(date.year, date.month + 1, 0).date)
        sb.append(", ")
        sb.append(formatYear(date))
        return sb.toString()
    }

    fun getQuarterEnd(date: Date): Date {
        val instance = Calendar.getInstance()
        instance.time = date
        instance[5] = 1
        // The month snaps to the last month of the quarter (7 becomes 8), and the day is then set
        // to that month's actual maximum. The earlier reset to day 1 keeps the month change from
        // overflowing.
        instance[2] = instance[2] / 3 * 3 + 2
        instance[5] = instance.getActualMaximum(5)
        return instance.time
    }

    fun formatRelativeDate(date: Date): String {
        val sb = StringBuilder()
        val instance = Calendar.getInstance()
        val month = instance[2]
        val year = instance[1]
        val instance2 = Calendar.getInstance()
        instance2.time = date
        val month2 = instance2[2]
        val year2 = instance2[1]
        // Label prefix only when the date lies in the current month
        if (month == month2 && year == year2) {
            // The output looks like "<label>, Mar <year>", or just "Mar <year>" when the date is
            // outside the current month.
            sb.append(AppResources.getString(2131953381))
            sb.append(", ")
        }
        sb.append(formatMonthAbbrev(date))
        sb.append(" ")
        sb.append(formatYear(date))
        return sb.toString()
    }

    fun formatMonthAbbrev(date: Date): String {
        val charSequence = SimpleDateFormat("MMM", Locale.US).format(date)
        // A case-insensitive match on "sept" drops the last letter, so September shows as "Sep".
        return if (charSequence.equals("sept", true)) {
            charSequence.dropLast(1)
        } else {
            charSequence
        }
    }

    fun formatDateRange(startDate: Date, endDate: Date): String {
        val sb = StringBuilder()
        sb.append(formatMonthAbbrev(startDate))
        sb.append(" - ")
        sb.append(formatMonthAbbrev(endDate))
        sb.append(", ")
        // Only the start date's year is shown, so a range that spans two years shows the start
        // year.
        sb.append(formatYear(startDate))
        return sb.toString()
    }

    fun formatThisQuarterLabel(firstDate: Date): String {
        val quarterStart = getQuarterStart(Calendar.getInstance().time)
        val quarterEnd = getQuarterEnd(Calendar.getInstance().time)
        val formattedDate = formatShortDate(firstDate)
        // quarterStart and quarterEnd keep the current time of day. Without this day-level text
        // match, a firstDate earlier in the day on the quarter's first day would compare before
        // quarterStart and get no label.
        return if (formattedDate.equals(formatShortDate(quarterStart)) || formattedDate.equals(formatShortDate(quarterEnd))) {
            val sb = StringBuilder()
            sb.append(AppResources.getString(2131953382))
            sb.append(", ")
            sb.toString()
        } else {
            // Dates outside the current quarter get an empty string; dates inside get the same
            // prefix as above.
            if (firstDate.compareTo(quarterStart) < 0 || firstDate.compareTo(quarterEnd) > 0) {
                ""
            } else {
                val sb2 = StringBuilder()
                sb2.append(AppResources.getString(2131953382))
                sb2.append(", ")
                sb2.toString()
            }
        }
    }

    fun formatThisYearLabel(firstDate: Date): String {
        // Field 1 is YEAR; the prefix is added only when firstDate falls in the current calendar
        // year.
        val currentYear = Calendar.getInstance()[1]
        val instance2 = Calendar.getInstance()
        instance2.time = firstDate
        return if (currentYear == instance2[1]) {
            val sb = StringBuilder()
            sb.append(AppResources.getString(2131953387))
            sb.append(", ")
            sb.toString()
        } else {
            ""
        }
    }

    fun formatYear(date: Date): String {
        return DateFormat.format("yyyy", date) as String
    }

    fun isSameWeek(date: Date?): Boolean {
        val instance = Calendar.getInstance()
        // Field 3 is WEEK_OF_YEAR; it and the week year must both match.
        val week = instance[3]
        // weekYear is used instead of YEAR because week 1 may begin in the previous December.
        val year = instance.weekYear
        val instance2 = Calendar.getInstance()
        instance2.time = date
        val week2 = instance2[3]
        val year2 = instance2.weekYear
        return week == week2 && year == year2
    }
}
