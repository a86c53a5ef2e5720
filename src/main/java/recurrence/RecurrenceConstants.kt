package recurrence

import app.resources.AppResources

/**
 * Codes used in an obligation's recurring rule.
 */
object RecurrenceConstants {

    /**
     * Weekday codes of a rule, numbered as the days_array the rule's day list indexes (0 to 6).
     * toString gives the day's display name.
     */
    enum class Weekday(val value: Int) {
        SUNDAY(0), MONDAY(1), TUESDAY(2), WEDNESDAY(3), THURSDAY(4), FRIDAY(5), SATURDAY(6);

        override fun toString(): String = AppResources.getStringArray(R.array.days_array)[value]

        companion object {
            fun fromValue(value: Int): Weekday =
                entries.firstOrNull { it.value == value } ?: throw IllegalArgumentException("Invalid weekday $value")
        }
    }

    fun getDayName(day: Int): String {
        val days = AppResources.getStringArray(R.array.days_array)
        // This is a zero-based index into days_array. Anything outside 0..6 gives "Invalid day"
        // rather than throwing.
        return if (day in 0..6) days[day] else "Invalid day"
    }

    fun isConsecutiveDays(days: List<Int>): Boolean {
        // Handle single-day case
        if (days.size <= 1) return true

        // Special case: ranges that wrap around the week (starting with 0 and ending with 6)
        if (days[0] == 0 && days[days.size - 1] == 6) {
            // A run that wraps past the end of the week is sorted as [0, ..., 6]. With three days
            // only [0, 1, 6] and [0, 5, 6] count as consecutive, so [0, 3, 6] is false.
            return if (days.size == 3) {
                days[1] == 1 || days[1] == 5
            } else {
                // For bigger ranges, check the remaining days
                val remainingDays = if (days[1] == 1) days.subList(2, days.size)
                else days.subList(1, days.size)
                isConsecutiveDays(remainingDays)
            }
        }

        // Check if all days are consecutive normally
        for (i in 1 until days.size) {
            if (days[i] - days[i - 1] != 1) {
                return false
            }
        }
        return true
    }

    /**
     * Two days are always joined with "and", adjacent or not. Three or more non-consecutive days
     * are joined with ", " and the trailing separator is dropped, so [1, 3, 5] gives "day 1, day
     * 3, day 5". An empty list gives "".
     */
    fun formatDays(days: List<Int>): String {
        var day: String = ""
        when {
            days.isEmpty() -> { day = "" }
            days.size == 1 -> { day = getDayName(days[0]) }
            days.size == 2 -> { day = "${getDayName(days[0])} and ${getDayName(days[1])}" }
            isConsecutiveDays(days) -> {
                if (days.size == 3) {

                    // A wrapped three-day run is printed from the day after the gap. [0, 1, 6]
                    // reads as day 6 to day 1, and [0, 5, 6] as day 5 to day 0. Wrapped runs of
                    // four or more use the plain first-to-last form, so [0, 1, 5, 6] reads as day
                    // 0 to day 6.
                    if (days[0] == 0 && days[days.size - 1] == 6) {
                        if (days[1] == 1) {
                            day ="${getDayName(days[days.size - 1])} to ${getDayName(days[1])}"
                        } else if (days[1] == 5) {
                            day = "${getDayName(days[1])} to ${getDayName(days.first())}"
                        }
                    } else {
                        // Regular range within week
                        day ="${getDayName(days.first())} to ${getDayName(days.last())}"
                    }
                } else {
                    // Regular range within week
                    day ="${getDayName(days.first())} to ${getDayName(days.last())}"
                }

            }
            else -> { day =days.map { getDayName(it) + ", " }.reduce { acc, s -> acc + s }
                .dropLast(2)
            }
        }
        return day
    }

    fun getOrdinalSuffix(number: Int): String {
        return when {
            // 11 to 13 are checked before the last-digit rules, so they get "th", while 21 gives
            // "21st" and 22 gives "22nd".
            number in 11..13 -> "${number}th"
            number % 10 == 1 -> "${number}st"
            number % 10 == 2 -> "${number}nd"
            number % 10 == 3 -> "${number}rd"
            else -> "${number}th"
        }
    }
    // Function to describe the day of the month
    fun describeDayOfMonth(day: Int): String {
        // 29, 30 and 31 are codes counted back from the month's end, not calendar dates.
        return when (day) {
            in 1..28 -> getOrdinalSuffix(day) // 1st to 28th
            29 -> "Last day"                 // Last day of the month
            30 -> "one day before last day"
            31 -> "two days before last day"
            else -> "Invalid day"
        }
    }
    fun describeDayInMonth(day: Int, month: Int): String {
        // Days per month by zero-based index, with index 1 holding 28. A month outside 0..11
        // throws IndexOutOfBoundsException here.
        val days = listOf(31, 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31)

        if (month != 1){
            val lastDate = days[month]
            // Codes 29 to 31 are tested before the plain range, so outside index 1 they always
            // mean end-relative dates. For month 3 (30 days), 29 gives "30th", 30 gives "29th" and
            // 31 gives "28th".
            return when (day) {
                29 -> getOrdinalSuffix(lastDate)      // Last day
                30 -> getOrdinalSuffix(lastDate - 1) // one day before last day
                31 -> getOrdinalSuffix(lastDate - 2) // two days before last day
                in 1..lastDate -> getOrdinalSuffix(day)
                else -> "Invalid day"
            }
        }else {
            // For month index 1 no concrete date is computed, so 29 to 31 stay as relative
            // phrases.
            return when (day) {
                in 1..28 -> getOrdinalSuffix(day) // 1st to 28th
                29 -> "last day"                 // Last day of the month
                30 -> "one day before last day"
                31 -> "two days before last day"
                else -> "Invalid day"
            }
        }
    }
    // Function to display the month name
    fun getMonthName(monthIndex: Int): String {
        val months = AppResources.getStringArray(R.array.months_array)
        // This is a zero-based index, the same numbering as the per-month day table, so index 1 is
        // the 28-day month.
        return if (monthIndex in 0..11) months[monthIndex] else "Invalid month"
    }
}
