// Stand-in for the analytics SDK ("zennonix") core's contract of the analytics module: its settings,
// the context it runs in, and the engagements it records. Only the members the module implements.
package analyticscore

import android.content.Context
import android.content.SharedPreferences
import app.engagement.AnalyticsEvent

interface AnalyticsSource {
    val preferences: SharedPreferences

    val context: Context

    /** Records one engagement (a screen visit, a custom event, a prompt action). */
    fun trackEngagement(engagement: AnalyticsEvent)
}
