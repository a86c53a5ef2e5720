/*
 * Models one analytics event whose name and group are fixed at construction, while screen, timing,
 * network and custom data are mutable fields set afterwards. toJson reads those fields each time
 * it runs, and size serializes that JSON to measure it.
 */
package app.analytics3

import app.engagement.AnalyticsEvent
import org.json.JSONObject

internal class Event(
    internal val eventName: String,
    internal val groupName: String,
) : AnalyticsEvent {

    override fun getType() = 2

    /**
     * Fields are read at call time, so values set after construction show up in the output;
     * endtime is always written as 0.
     */
    override fun toJson(): JSONObject {
        return JSONObject().apply {
            put("event", eventName)
            put("group", groupName)
            put("screen", screen)

            put("starttime", startTime)
            put("endtime", 0L)
            put("sessionstarttime", sessionStartTime)

            put("networkstatus", networkStatus)
            //default value is 0
            put("networkbandwidth", 0)

            put("edge", edge)

            // The customproperties key is left out when no properties are set.
            customProperties?.let {
                put("customproperties", it)
            }
        }
    }

    internal var edge: String = ""
    internal var sessionStartTime: Long = 0
    internal var startTime: Long = 0
    internal var networkStatus: Int = -1
    internal var customProperties: JSONObject? = null
    internal var screen = ""

    /**
     * Events with the same name and group but different times or properties are equal, so a set
     * keeps only one of them.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Event) return false
        // Check equality only based on event and group name
        return eventName == other.eventName && groupName == other.groupName
    }

    /**
     * For example, hashes a and b give a * 31 + b, and Int overflow wraps.
     */
    override fun hashCode(): Int {
        // Generate hashcode only from event and group
        return eventName.hashCode() * 31 + groupName.hashCode()
    }

    override fun size(): Int = toJson().toString().length

    override fun toString(): String = "Event(eventName=$eventName, groupName=$groupName)"
}
