/*
 * Formats numbers as the absolute value truncated to an integer, so -3.9 becomes "3". Other
 * objects use their uppercased string form.
 */
package app.chart.tooltip

import app.format.NumberFormatter
import kotlin.math.abs

class XAxisFormatter : NumberFormatter() {

    override fun formatDouble(value: Double): String {
        return "${abs(value).toInt()}".uppercase()
    }

    override fun formatObject(value: Any?): String {
        // A null value gives "NULL", because the string template renders null as "null" before
        // uppercasing.
        return "${if (value is Double) abs(value).toInt() else value}".uppercase()
    }
}
