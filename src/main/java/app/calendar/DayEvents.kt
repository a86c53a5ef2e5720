/*
 * Pairs the colored events of one day with that day's time in milliseconds; toString prints both
 * as "Events{events=..., timeInMillis=...}".
 */
package app.calendar

import events.ColoredEvent

data class DayEvents(val events: ArrayList<ColoredEvent>, val timeInMillis: Long) {
    override fun toString(): String {
        val sb = StringBuilder()
        sb.append("Events{")
        sb.append("events=")
        sb.append(events)
        sb.append(", timeInMillis=")
        sb.append(timeInMillis)
        sb.append('}')
        return sb.toString()
    }
}
