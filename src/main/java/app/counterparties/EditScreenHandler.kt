/*
 * Handles two events by kind. Kind 0 reacts on PlanFragment to an edit-screen request. Any other
 * kind serializes an item list into the view model's itemListJson, which is how
 * CounterPartyTypeHandler's adapter uses it with kind 1.
 */
package app.counterparties

import analytics.AnalyticsTracker
import androidx.lifecycle.lifecycleScope
import com.google.gson.Gson
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import tracking.TrackingConfig
import tracking.TrackingLevel
import viewmodel.CounterPartyViewModel

class EditScreenHandler(val target: Any, val kind: Int) : Function1<Any?, Unit> {
    override fun invoke(p0: Any?) {
        when (this.kind) {
            0 -> {
                if (p0 as Boolean) {
                    // The ref starts with a null element and is shared with CountryListLoader.
                    val countryCode = Ref.ObjectRef<String>()
                    val b = target as PlanFragment
                    // launch returns at once, so the tracking below runs without waiting for the
                    // loader.
                    b.lifecycleScope.launch(block = CountryListLoader(b, countryCode, null))
                    try {
                        // Only the four usage-tracking levels record the event; tracking errors
                        // are dropped.
                        if (TrackingConfig.currentLevel() == TrackingLevel.ONLY_USAGE_TRACKING_WITH_PII
                            || TrackingConfig.currentLevel() == TrackingLevel.ONLY_USAGE_TRACKING_WITHOUT_PII
                            || TrackingConfig.currentLevel() == TrackingLevel.USAGE_AND_CRASH_TRACKING_WITH_PII
                            || TrackingConfig.currentLevel() == TrackingLevel.USAGE_AND_CRASH_TRACKING_WITHOUT_PII
                        ) {
                            AnalyticsTracker.trackEvent("COUNTERPARTIES_EDIT_SCREEN", "COUNTERPARTIES_GROUP")
                        }
                    } catch (e: Exception) {
                        // Tracking failures are ignored.
                    }
                }
            }
            else -> {
                val list = p0 as ArrayList<*>?
                (target as CounterPartyViewModel).itemListJson.k(Gson().toJson(list))
            }
        }
    }
}
