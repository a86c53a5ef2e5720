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
}
