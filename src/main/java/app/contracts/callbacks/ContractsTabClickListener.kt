/*
 * Switches the main screen to the contracts tab, index 1. The index is recorded even offline. Only
 * when the network is available does it show the content container, turn off the filter, run the
 * contracts adapter setup, swap fragments and reload the dashboard.
 */
package app.contracts.callbacks

import android.view.View
import app.resources.AppResources
import com.zoho.contracts.activity.MainActivity

class ContractsTabClickListener(private val activity: MainActivity) : View.OnClickListener {
    override fun onClick(view: View?) {
        activity.currentTab = 1
        if (AppResources.isNetworkAvailable()) {
            activity.mDataBinding.contentMainScreen.contentContainer.visibility = View.VISIBLE
            activity.mDataBinding.contentMainScreen.rootLayout.visibility = View.GONE
            activity.viewModel?.showFilter?.value = false
            // The setup runs before contractsAdapter is put on the spinner at the end.
            activity.onSetupContractsAdapter();
            activity.supportActionBar?.setDisplayShowCustomEnabled(false)
            // !! throws if the contracts or dashboard fragment getter returns null.
            activity.showFragment(activity.getContractsFragment()!!);
            activity.switchFragment(
                activity.getContractsFragment()!!,
                activity.getDashboardFragment()!!
            );
            activity.viewModel?.loadDashboard();
            activity.spinner?.visibility = View.VISIBLE
            activity.spinner?.adapter = activity.contractsAdapter
        }
    }
}
