// Stand-in for the analytics SDK ("zennonix") core's analytics module holder: the module that
// takes recorded engagements (custom events, screens) and queues them for sending. Only the
// members the application calls.
package app.analytics2

import app.engagement.AnalyticsEvent
import java.util.concurrent.CopyOnWriteArrayList

object AnalyticsHolder {

    class AnalyticsModule {
        /** Engagements recorded since start, oldest first, waiting to be sent. */
        val pending = CopyOnWriteArrayList<AnalyticsEvent>()

        /** Records one engagement. */
        fun k(engagement: AnalyticsEvent) {
            pending.add(engagement)
        }
    }

    val analyticsModule = AnalyticsModule()
}
