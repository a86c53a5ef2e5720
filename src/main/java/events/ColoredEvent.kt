/*
 * Value object for a color and a timestamp, whose equality and hash use only those two fields.
 */
package events

class ColoredEvent {
    /**
     * The event color.
     */
    var color = 0

    /**
     * The time of the event.
     */
    var timeInMillis: Long = 0

    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o == null || javaClass != o.javaClass) return false
        val event = o as ColoredEvent
        return if (color != event.color) false else timeInMillis == event.timeInMillis
    }

    override fun hashCode(): Int {
        var result = 31 * color
        // Folds the 64-bit time into an int by XORing its high and low halves, so equal events
        // hash alike.
        result += (timeInMillis xor (timeInMillis ushr 32)).toInt()
        return 31 * result
    }

    override fun toString(): String {
        return "Event{" + "color=" + color +
                ", timeInMillis=" + timeInMillis + ", data=" + null + '}'
    }
}
