package app.chart.tooltip

import app.format.d_2
import kotlin.math.abs

class XAxisFormatter : d_2() {

    override fun a(value: Double): String {
        // The sign is dropped and the value truncated, so -3.9 gives "3".
        return "${abs(value).toInt()}".uppercase()
    }

    override fun b(value: Any?): String {
        // Values that are not Double print as they are, and only these are affected by uppercase.
        return "${if (value is Double) abs(value).toInt() else value}".uppercase()
    }
}
