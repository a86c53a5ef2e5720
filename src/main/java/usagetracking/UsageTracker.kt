package usagetracking

import app.analytics2.EngagementTracker
import analytics.AnalyticsConfig
import tracking.TrackingLevel

/**
 * This class provides all the methods to track custom events
 */
object UsageTracker {

    /**
     * Use this to track custom events
     *
     * @param [eventGroup] Group name for your event
     * @param [eventName] Name of your event
     * @return Unit
     */
    fun logEvent(eventGroup :String, eventName:String) {
        // Any exception from the level check or the tracking call is caught, so logging never
        // throws to the caller.
        try {
            // trackEvent takes the name first and the group second, the reverse of this method's
            // parameters.
            if(isUsageTrackingEnabled()) EngagementTracker.trackEvent(eventName, eventGroup)
        }catch (e :Exception){}
    }

    /**
     * True only for the four levels that include usage tracking, with or without PII. Every other
     * level turns logging off.
     */
    fun isUsageTrackingEnabled() : Boolean {
        return when(AnalyticsConfig.getTrackingLevel()) {
            TrackingLevel.ONLY_USAGE_TRACKING_WITH_PII,
            TrackingLevel.USAGE_AND_CRASH_TRACKING_WITH_PII,
            TrackingLevel.USAGE_AND_CRASH_TRACKING_WITHOUT_PII,
            TrackingLevel.ONLY_USAGE_TRACKING_WITHOUT_PII -> true
            else -> false
        }

    }
}
