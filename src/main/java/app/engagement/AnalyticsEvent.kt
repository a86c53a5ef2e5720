package app.engagement

import org.json.JSONObject

/**
 * One analytics record queued for sending (a custom event, a screen visit, a rating or update
 * prompt action): its record type, its JSON form and that form's size, which counts toward the
 * send threshold.
 */
interface AnalyticsEvent {
    fun getType(): Int

    fun toJson(): JSONObject?

    fun size(): Int
}
