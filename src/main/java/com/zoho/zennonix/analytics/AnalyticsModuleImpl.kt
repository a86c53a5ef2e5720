/*
 * Exposes the analytics module to the shared module framework: it reports its module type and
 * hands out tracker callbacks only while the matching flag in AnalyticsHolder is on. It forwards
 * engagement events to the EngagementManager held in statsDao. The flags are read on every getter
 * call, so changing a flag changes the next result rather than any callback already handed out.
 */
package com.zoho.zennonix.analytics

import app.analytics2.AnalyticsHolder
import analyticscore.AnalyticsSource
import android.content.Context
import android.content.SharedPreferences
import appcontext.AppContextProvider
import app.callbacks.ActivityCallback
import app.callbacks.FragmentCallback
import app.callbacks.ResultCallback
import com.zoho.zennonix.core.ZennonixModule
import app.engagement.AnalyticsEvent
import app.engagement.EngagementManager
import registry.TrackerHolder

internal object AnalyticsModuleImpl : ZennonixModule(), AnalyticsSource {

    override val module: ZennonixModule.ModuleType
        get() = ZennonixModule.ModuleType.ANALYTICS

    /**
     * Callers get null instead of the tracker while activity tracking is off; getRemoteConfig
     * follows the same rule with the session flag.
     */
    override fun getInAppConfig(): FragmentCallback? =
        if (AnalyticsHolder.activityTrackingEnabled) TrackerHolder.activityTracker else null

    override fun getRemoteConfig(): ActivityCallback? =
        if (AnalyticsHolder.sessionTrackingEnabled) TrackerHolder.sessionTracking else null

    override fun getPromoConfig(): ResultCallback? =
        null

    override val preferences: SharedPreferences
        get() = getSharedPreferences("analytics_settings")

    override val context: Context
        get() = AppContextProvider.context()

    val analyticsManager: EngagementManager
        get() = statsDao


    override fun sendStats() {
    }

    val dialogTheme: Int
        get() = ZennonixModule.pendingCount


    /**
     * This method and flushEvents both go through analyticsManager, which is the base module's
     * statsDao, so tracked events and flushes share one manager.
     */
    override fun trackEngagement(engagement: AnalyticsEvent) {
        analyticsManager.trackEngagement(engagement)
    }

    suspend fun flushEvents() {
        analyticsManager.flushEngagements()
    }
}
