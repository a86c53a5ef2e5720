/*
 * Records one visit to a named screen as an analytics event, with timing, device and network
 * fields that callers fill in and toJson writes out.
 */
package mirazo

import app.engagement.AnalyticsEvent
import org.json.JSONObject

class ScreenEvent(val screenName: String) : AnalyticsEvent {
    var startTime = 0L
    var endTime = 0L
    var sessionStartTime = 0L
    var networkStatus = -1
    var serviceProvider = ""
    var orientation = -1
    var batteryIn = -1
    var batteryOut = -1
    var edge = ""

    override fun getType() = 4

    override fun toJson(): JSONObject {
        return JSONObject().apply {
            put("screen", screenName)
            put("networkstatus", networkStatus)
            // networkbandwidth is always written as 0 and has no matching field.
            put("networkbandwidth", 0)
            put("serviceprovider", serviceProvider)
            put("orientation", orientation)
            put("batteryin", batteryIn)
            put("batteryout", batteryOut)
            put("edge", edge)
            put("starttime", startTime)
            put("endtime", endTime)
            put("sessionstarttime", sessionStartTime)
        }
    }

    /**
     * Equality and hashCode use only screenName, so two visits to the same screen with different
     * times compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other is ScreenEvent) {
            if (screenName != other.screenName) return false
        } else {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        return screenName.hashCode()
    }

    /**
     * size is the length of the JSON text, so each call rebuilds the whole object.
     */
    override fun size(): Int = toJson().toString().length

    override fun toString(): String = "Screen(screenName=$screenName)"
}
