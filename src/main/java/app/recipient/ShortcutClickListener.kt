/*
 * Serves two unrelated click actions chosen by kind, and casts target to the type that action
 * needs, so a target of the wrong type throws ClassCastException on click. Kind 0 mutates the
 * validity sheet's shortcutCalendar in place and reports its millis through notifySelection, which
 * also dismisses the sheet. Any other kind works only while the network is available: it hides
 * MainActivity's dialog and shows the view for its current tab.
 */
package app.recipient

import android.view.View
import app.resources.AppResources
import com.zoho.contracts.activity.MainActivity
import com.zoho.sign.sdk.extension.formatDate
import java.util.Calendar

// kind 0: moves the validity date one week ahead; otherwise reloads MainActivity's current tab
class ShortcutClickListener(
    private val target: Any,
    private val kind: Int,
) : android.view.View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> run {
                val sheet = target as ValidityBottomSheet
                val calendar = sheet.shortcutCalendar
                // Adding to DAY_OF_YEAR rolls across month and year ends while keeping the
                // end-of-day time; for example, the 28th of a 30-day month becomes the 5th of the
                // next month.
                calendar.add(Calendar.DAY_OF_YEAR, 7)
                val millis = calendar.timeInMillis
                val displayDate = formatDate(calendar.time, "MMM dd, yyyy")
                sheet.notifySelection(Pair(millis, displayDate).first)
            }
            else -> run {
                val mainActivity = target as MainActivity
                // With no network the click has no effect at all, and the dialog is not hidden
                // either.
                if (AppResources.isNetworkAvailable()) {
                    val binding: MainActivity = mainActivity
                    val vm = mainActivity.viewModel
                    vm?.hideDialog()
                    val index = binding.currentTab
                    // Tabs 0 to 2 first drop the custom title view and turn off custom action-bar
                    // display before showing their view; any other index only calls showTitleView.
                    if (index == 0) {
                        binding.customTitleView = null
                        val actionBar = binding.supportActionBar
                        if (actionBar != null) {
                            actionBar.setDisplayShowCustomEnabled(false)
                        }
                        binding.showDashboardView()
                    } else if (index == 1) {
                        binding.customTitleView = null
                        val actionBar = binding.supportActionBar
                        if (actionBar != null) {
                            actionBar.setDisplayShowCustomEnabled(false)
                        }
                        binding.showContractsView()
                    } else if (index == 2) {
                        binding.customTitleView = null
                        val actionBar = binding.supportActionBar
                        if (actionBar != null) {
                            actionBar.setDisplayShowCustomEnabled(false)
                        }
                        binding.showActivitiesView(
                            -1,
                            null,
                        )
                    } else {
                        binding.showTitleView()
                    }
                }
            }
        }
    }
}
