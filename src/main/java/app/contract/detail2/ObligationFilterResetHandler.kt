/*
 * Handles clicks for one of two targets chosen by kind. Kind 0 opens the same category selection
 * dialog as ObligationFilterCloseHandler. Any other kind resets an ActivitiesFragment's search: it
 * clears the query in the view model, empties and unfocuses the field, and resets the tab counts.
 * It then logs an ACTIVITIES_FILTER_CLEARED event when tracking allows and hides the keyboard.
 */
package app.contract.detail2

import analytics.AnalyticsConfig
import tracking.TrackingLevel
import app.analytics2.EngagementTracker
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.zoho.contract.R
import com.zoho.contract.activity.ContractObligationFilterActivity
import contractfilter.ActivitiesFragment
import selection.SelectionDialogs

class ObligationFilterResetHandler(
    private val kind: Int,
    private val target: Any,
) : View.OnClickListener {
    override fun onClick(view: View?) { when (kind) {
        0 -> { SelectionDialogs.show(
            (target as ContractObligationFilterActivity).selectedCategories,
            target,
            target.getString(R.string.filter_category),
            false,
            target.categoryItems,
            ObligationSelectionListener(target)
        ) }
        else -> { (target as ActivitiesFragment).apply {
            // The search query is cleared first, then the search field and tab counts reset.
            viewModel.setSearchQuery(null)

            // Clear search text and unfocus
            binding?.searchField?.setText(null)
            binding?.searchField?.clearFocus()

            // Unlike ObligationFilterCloseHandler, this branch leaves the visibility of the
            // container, pager and tabs as it is.
            resetTabCounts()
            try {
                // Only the four usage-tracking levels log the event; analytics exceptions are
                // swallowed, so the keyboard is still hidden afterwards.
                if (AnalyticsConfig.getTrackingLevel() == TrackingLevel.ONLY_USAGE_TRACKING_WITH_PII ||
                    AnalyticsConfig.getTrackingLevel() == TrackingLevel.ONLY_USAGE_TRACKING_WITHOUT_PII ||
                    AnalyticsConfig.getTrackingLevel() == TrackingLevel.USAGE_AND_CRASH_TRACKING_WITH_PII ||
                    AnalyticsConfig.getTrackingLevel() == TrackingLevel.USAGE_AND_CRASH_TRACKING_WITHOUT_PII) {
                    EngagementTracker.trackEvent("ACTIVITIES_FILTER_CLEARED", "ACTIVITIES_GROUP")
                }
            } catch (analyticsError: Exception) {
                // Analytics error
            }

            // Hide keyboard
            activity?.let { act ->
                if (act.currentFocus != null) {
                    // Runs only when the fragment is attached and a view has focus; the focused
                    // view's window token identifies the window the keyboard is hidden from.
                    val imm = act.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(act.currentFocus!!.windowToken, 0)
                }
            }
        } }
    } }
}
