/*
 * Handles a tap on the document view: it logs a DOCUMENTS_VIEWED engagement event when the
 * tracking level allows usage tracking, then opens the amendment options. On Android 11 and later
 * the options open directly. On older versions storage permission is checked first and then the
 * network, and a missing permission starts a permission request, while a missing network shows a
 * toast instead.
 */
package app.contract.detail2

import analytics.AnalyticsConfig
import tracking.TrackingLevel
import app.analytics2.EngagementTracker
import android.Manifest
import android.os.Build
import android.view.View
import android.widget.Toast
import com.zoho.contract.R
import com.zoho.contract.activity.ContractDetailActivity
import app.resources.AppResources
import app.ui3.hasStoragePermission

class ContractDocumentViewClickListener(private val activity: ContractDetailActivity) : View.OnClickListener {
    override fun onClick(view: View?) {
        try {
            // Only the four usage-tracking levels send the event; any analytics exception is
            // swallowed, so the tap still goes on to the code below.
            if (AnalyticsConfig.getTrackingLevel() == TrackingLevel.ONLY_USAGE_TRACKING_WITH_PII ||
                AnalyticsConfig.getTrackingLevel() == TrackingLevel.ONLY_USAGE_TRACKING_WITHOUT_PII ||
                AnalyticsConfig.getTrackingLevel() == TrackingLevel.USAGE_AND_CRASH_TRACKING_WITH_PII ||
                AnalyticsConfig.getTrackingLevel() == TrackingLevel.USAGE_AND_CRASH_TRACKING_WITHOUT_PII) {
                EngagementTracker.trackEvent("DOCUMENTS_VIEWED", "CONTRACTS_GROUP")
            }
        } catch (analyticsError: Exception) {
            // Analytics error
        }

        // From API 30 neither the write-storage permission nor the network is checked.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            activity.showAmendmentOptions()
        } else {
            if (hasStoragePermission(activity)) {
                if (AppResources.isNetworkAvailable()) {
                    activity.showAmendmentOptions()
                } else {
                    val errMsg = AppResources.getString(R.string.ert_no_network)
                    Toast.makeText(activity.applicationContext, errMsg, Toast.LENGTH_LONG).show()
                }
            } else {
                // request permission via registered permission launcher
                activity.permissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            }
        }
    }
}
