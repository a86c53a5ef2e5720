/*
 * Switches the main screen to the activities tab, index 2. The tab index is recorded even offline.
 * The content swap, fragment change, spinner adapter and dashboard reload happen only when the
 * network is available.
 */
package app.contracts.callbacks

import android.view.View
import app.resources.AppResources
import com.zoho.contracts.activity.MainActivity

class ActivitiesTabClickListener(private val activity: MainActivity) : View.OnClickListener {
    override fun onClick(view: View?) {
        activity.currentTab = 2
        if (AppResources.isNetworkAvailable()) {
            activity.mDataBinding.contentMainScreen.contentContainer.visibility = View.VISIBLE
            activity.mDataBinding.contentMainScreen.rootLayout.visibility = View.GONE
            activity.viewModel?.showFilter?.value = false
            activity.supportActionBar?.setDisplayShowCustomEnabled(false)
            // showFragment runs before switchFragment. Each fragment getter must return non-null,
            // or !! throws.
            activity.showFragment(activity.getActivitiesFragment()!!);
            activity.switchFragment(
                activity.getActivitiesFragment()!!,
                activity.getDashboardFragment()!!
            );
            activity.spinner?.adapter = activity.activitiesAdapter
            activity.spinner?.visibility = View.VISIBLE
            activity.viewModel?.loadDashboard();
        }
    }
}
