package app.contract.ui2

import android.content.Intent
import android.widget.Toast
import analytics.AnalyticsConfig
import tracking.TrackingLevel
import app.analytics2.EngagementTracker
import app.counterparties.PlanFragment
import app.resources.AppResources
import com.zoho.common.model.CounterPartyModel
import com.zoho.counterparties.activity.CounterpartyDetailActivity

/**
 * One callback class for several screens. kind decides how target is cast and how value is read: 1
 * PlanFragment with a counterparty. A kind paired with the wrong target throws ClassCastException.
 */
class ResultDispatcher(
    private val target: Any,
    private val kind: Int,
) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        when (kind) {
            1 -> {
                val counterParty = value as CounterPartyModel?
                val networkAvailable = AppResources.isNetworkAvailable()
                val fragment = target as PlanFragment
                if (networkAvailable) {
                    // With network but a null counterparty nothing happens; the offline toast is
                    // shown whether or not a counterparty is present.
                    if (counterParty != null) {
                        val intent = Intent(
                            fragment.activity,
                            CounterpartyDetailActivity::class.java
                        )
                        intent.putExtra("CPAPINAME", counterParty.organizationApiName)
                        intent.putExtra("CPDISPLAYNAME", counterParty.name)
                        intent.putExtra("CPDATA", counterParty)
                        fragment.imageLauncher.launch(intent)

                        // Selection state is cleared once the detail screen has been launched.
                        val viewModel = fragment.viewModel
                        viewModel.isSelected.value = false
                        viewModel.counterPartyDetail.value = null

                        val eventProperties = HashMap<String, String?>()
                        eventProperties["counterpartyOrgName"] = counterParty.organizationApiName
                        eventProperties["counterpartyDisplayName"] = counterParty.name
                        // Any exception from the tracking check or the event is swallowed, so the
                        // navigation already done is not undone.
                        try {
                            // The event is recorded only under these four usage-tracking levels;
                            // any other level records nothing.
                            if (AnalyticsConfig.getTrackingLevel() == TrackingLevel.ONLY_USAGE_TRACKING_WITH_PII
                                || AnalyticsConfig.getTrackingLevel() == TrackingLevel.ONLY_USAGE_TRACKING_WITHOUT_PII
                                || AnalyticsConfig.getTrackingLevel() == TrackingLevel.USAGE_AND_CRASH_TRACKING_WITH_PII
                                || AnalyticsConfig.getTrackingLevel() == TrackingLevel.USAGE_AND_CRASH_TRACKING_WITHOUT_PII
                            ) {
                                EngagementTracker.trackEvent("COUNTERPARTY_DETAIL", "COUNTERPARTIES_GROUP")
                            }
                        } catch (e: Exception) {
                            // Analytics failures are ignored
                        }

                    }
                } else {
                    val message = AppResources.getString(2131952879)
                    Toast.makeText(
                        fragment.requireContext().applicationContext,
                        message,
                        Toast.LENGTH_LONG
                    ).show()
                }
            }
        }
    }
}
