/*
 * Holds the settings screen's state as LiveData that the activity observes. init splits the stored
 * TrackingLevel into separate crash, usage and PII flags and sets the matching visibility values.
 * updateTrackingState folds those flags back into one level and saves it through settingAction.
 * The visibility fields carry View.VISIBLE or View.GONE. The logger fields are re-read from
 * settingAction on every updateLoggerVisibility call.
 */
package com.zoho.zennonix.ui

import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import formatting.SettingAction
import tracking.TrackingLevel

class SettingViewModel(val settingAction: SettingAction) : ViewModel() {

    val crashTracking = MutableLiveData<Boolean>()
    val usageTracking = MutableLiveData<Boolean>()
    val piiAllowed = MutableLiveData<Boolean>()
    val loggerEnabled = MutableLiveData<Boolean>()
    val crashVisibility = MutableLiveData<Int>()
    val loggerVisibility = MutableLiveData<Int>()
    val trackingOptionsVisibility = MutableLiveData<Int>()

    init {
        // This initial value comes from whether the crash module is present, and every branch
        // below except UNKNOWN overwrites it.
        crashTracking.value = settingAction.isCrashTrackerEnabled
        when (settingAction.trackingState) {
            TrackingLevel.USAGE_AND_CRASH_TRACKING_WITH_PII -> {
                crashTracking.value = true
                usageTracking.value = true
                // Each branch passes the PII half of its level; for example,
                // USAGE_AND_CRASH_TRACKING_WITHOUT_PII passes false.
                updateUsageVisibility(true)
            }

            TrackingLevel.USAGE_AND_CRASH_TRACKING_WITHOUT_PII -> {
                crashTracking.value = true
                usageTracking.value = true
                updateUsageVisibility(false)
            }

            TrackingLevel.ONLY_USAGE_TRACKING_WITH_PII -> {
                crashTracking.value = false
                usageTracking.value = true
                updateUsageVisibility(true)
            }

            TrackingLevel.ONLY_USAGE_TRACKING_WITHOUT_PII -> {
                crashTracking.value = false
                usageTracking.value = true
                updateUsageVisibility(false)
            }

            TrackingLevel.ONLY_CRASH_TRACKING_WITH_PII -> {
                crashTracking.value = true
                usageTracking.value = false
                updateUsageVisibility(true)
            }

            TrackingLevel.ONLY_CRASH_TRACKING_WITHOUT_PII -> {
                crashTracking.value = true
                usageTracking.value = false
                updateUsageVisibility(false)
            }

            TrackingLevel.NO_TRACKING -> {
                crashTracking.value = false
                usageTracking.value = false
                // NO_TRACKING hides the options directly and does not call updateUsageVisibility.
                trackingOptionsVisibility.value = View.GONE
            }

            // For UNKNOWN, usageTracking and trackingOptionsVisibility stay unset, and
            // crashTracking keeps its module-presence value.
            TrackingLevel.UNKNOWN -> {
            }
        }
        crashVisibility.value = if (settingAction.isCrashTrackerEnabled) View.VISIBLE else View.GONE
        // This sets piiAllowed for every level, including the cases where updateUsageVisibility
        // skipped it because loggerLevel was 0.
        piiAllowed.value = when (settingAction.trackingState) {
            TrackingLevel.ONLY_CRASH_TRACKING_WITH_PII -> true
            TrackingLevel.ONLY_CRASH_TRACKING_WITHOUT_PII -> false
            TrackingLevel.ONLY_USAGE_TRACKING_WITH_PII -> true
            TrackingLevel.ONLY_USAGE_TRACKING_WITHOUT_PII -> false
            TrackingLevel.USAGE_AND_CRASH_TRACKING_WITH_PII -> true
            TrackingLevel.USAGE_AND_CRASH_TRACKING_WITHOUT_PII -> false
            TrackingLevel.NO_TRACKING -> false
            TrackingLevel.UNKNOWN -> false
        }
        updateLoggerVisibility()
    }

    fun updateTrackingState() {
        // Each !! requires its flag to hold a value. Example: crash false, usage true and PII
        // false give ONLY_USAGE_TRACKING_WITHOUT_PII. When crash and usage are both off, PII is
        // ignored and the result is NO_TRACKING.
        val trackingLevel = if (crashTracking.value!!) {
            if (usageTracking.value!!) {
                if (piiAllowed.value!!) TrackingLevel.USAGE_AND_CRASH_TRACKING_WITH_PII
                else TrackingLevel.USAGE_AND_CRASH_TRACKING_WITHOUT_PII
            } else {
                if (piiAllowed.value!!) TrackingLevel.ONLY_CRASH_TRACKING_WITH_PII
                else TrackingLevel.ONLY_CRASH_TRACKING_WITHOUT_PII
            }
        } else {
            if (usageTracking.value!!) {
                if (piiAllowed.value!!) {
                    TrackingLevel.ONLY_USAGE_TRACKING_WITH_PII
                } else {
                    TrackingLevel.ONLY_USAGE_TRACKING_WITHOUT_PII
                }
            } else {
                TrackingLevel.NO_TRACKING
            }
        }
        settingAction.setTrackingState(trackingLevel)
        // The logger state is re-read from settingAction after the new level is saved.
        updateLoggerVisibility()
        trackingOptionsVisibility.value =
            if (trackingLevel == TrackingLevel.NO_TRACKING) View.GONE else View.VISIBLE
    }

    fun updateLoggerVisibility() {
        // Without the logger module only the visibility changes, and loggerEnabled keeps its last
        // value.
        if (settingAction.isLoggerEnabled) {
            loggerVisibility.value = View.VISIBLE
            loggerEnabled.value = settingAction.isUsageTrackingEnabled
        } else {
            loggerVisibility.value = View.GONE
        }
    }

    fun updateUsageVisibility(piiAllowed: Boolean) {

        // When loggerLevel is 0, the options are hidden and piiAllowed is left untouched. The
        // parameter shadows the field, which is why the field is written as this.piiAllowed.
        if (settingAction.loggerLevel == 0) {
            trackingOptionsVisibility.value = View.GONE
        } else {
            trackingOptionsVisibility.value = View.VISIBLE
            this.piiAllowed.value = piiAllowed
        }
    }
}
