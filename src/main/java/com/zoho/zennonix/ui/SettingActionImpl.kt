/*
 * Implements SettingAction over shared app-wide state and keeps no fields of its own, so each
 * getter reads fresh values. The tracking level is a string in
 * AppContextProvider.trackingSettings(). Usage tracking is the sync controller's enabled flag. The
 * logger and crash tracker flags come from whether their modules are found.
 */
package com.zoho.zennonix.ui

import com.zoho.zennonix.core.ZennonixModule
import com.zoho.zennonix.core.d_2
import formatting.SettingAction
import provider.AppContextProvider
import tracking.TrackingLevel

class SettingActionImpl : SettingAction {
    override val loggerLevel: Int
        get() = d_2.o
    override val isLoggerEnabled: Boolean
        get() = ZennonixModule.ModuleUtils.findModule(ZennonixModule.ModuleType.LOGGER) != null
    override val trackingState: TrackingLevel
        get() {
            // The stored string is matched against each enum's value. A string that matches none
            // gives UNKNOWN instead of throwing.
            val enumValueName = AppContextProvider.trackingSettings().status()
            return TrackingLevel.values()
                .find { it.value == enumValueName }
                ?: TrackingLevel.UNKNOWN
        }
    override val isUsageTrackingEnabled: Boolean
        get() {
            // The setter below writes this same flag, so this getter returns whatever was last set
            // there.
            val syncController = AppContextProvider.syncController.value
            return syncController.isEnabled
        }

    override fun setUsageTrackingEnabled(state: Boolean) {
        val syncController = AppContextProvider.syncController.value
        syncController.isEnabled = state
    }

    override fun setTrackingState(trackingState: TrackingLevel) {
        // The enum's value string is stored, which is the same form trackingState matches when
        // reading back.
        AppContextProvider.trackingSettings().setStatus(trackingState.value)
    }
    override val isCrashTrackerEnabled: Boolean
        get() = ZennonixModule.ModuleUtils.findModule(ZennonixModule.ModuleType.CRASH_TRACKER) != null
    val isTrackingAllowed: Boolean
        get() = AppContextProvider.trackingSettings().isTrackingAllowed()
}
