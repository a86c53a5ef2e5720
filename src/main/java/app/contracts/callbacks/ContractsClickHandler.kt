/*
 * Click handler chosen by a kind code. Only kind 0 does anything, and any other kind is ignored.
 * When online, kind 0 marks the app loaded, shows the content container, turns off the filter and
 * the custom action bar view, reloads the dashboard and user info, and puts the dashboard adapter
 * on the spinner.
 */
package app.contracts.callbacks

import android.view.View
import app.resources.AppResources
import com.zoho.contracts.activity.MainActivity

/**
 * kind 0 needs a MainActivity target, so a mismatched pair throws ClassCastException on click.
 */
class ContractsClickHandler(private val target: androidx.appcompat.app.AppCompatActivity, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        // kind 0 opens the dashboard tab
        when (kind) {
            0 -> {
                val activity = target as MainActivity
                // The tab index is set before the network check, so offline it still changes while
                // the screen stays as it was.
                activity.currentTab = 0
                if (AppResources.isNetworkAvailable()) {
                    activity.onAppLoaded();
                    activity.mDataBinding.contentMainScreen.contentContainer.visibility = View.VISIBLE
                    activity.mDataBinding.contentMainScreen.rootLayout.visibility = View.GONE

                    activity.viewModel?.showFilter?.value = false
                    activity.supportActionBar?.setDisplayShowCustomEnabled(false)
                    activity.viewModel?.loadDashboard()
                    // !! throws if the dashboard fragment getter returns null.
                    activity.showFragment(activity.getDashboardFragment()!!);
                    activity.viewModel?.loadUserInfo();
                    activity.spinner?.adapter = activity.dashboardAdapter;
                    activity.spinner?.visibility = View.VISIBLE
                }
            }
        }
    }
}
