/*
 * Handles a click by putting a MainActivity into its dashboard state for every value of kind,
 * since the when has only an else branch. It records tab 3 and returns early when AppResources
 * reports no network. Otherwise it shows the primary content, hides the secondary content, sets up
 * the action bar with a custom title view, swaps fragments and asks the view model to load the
 * dashboard. The custom title view is state kept on the activity, and it is built only on a click
 * that finds it null.
 */
package app.contract.ui
import androidx.core.content.res.ResourcesCompat

import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import app.R
import app.resources.AppResources
import app.contract.viewmodel.ContractViewModel2
import app.navigation.FragmentSwitcher
import com.cynovia.view.widgets.ShellTextView
import com.zoho.contracts.activity.MainActivity
import S6.r_2

/**
 * Requires a MainActivity target (the recall sheet's send, once kind 0, is ConfirmDialogFragment's own).
 */
class ActionClickHandler(
    val target: Any,
    val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (kind) {
            else -> {
                val activity = target as MainActivity
                // This is assigned before the network check, so currentTab stays 3 even when the
                // click returns early while offline.
                activity.currentTab = 3
                if (!AppResources.isNetworkAvailable()) return
                
                activity.mDataBinding.contentMain.primaryContent.visibility = View.VISIBLE
                activity.mDataBinding.contentMain.secondaryContent.visibility = View.GONE
                
                activity.viewModel?.showFilter?.k(false)
                
                if (activity.customTitleView == null) {
                    // Later clicks reuse the stored view, so the text, size, color and font set in
                    // this block are applied only once.
                    activity.customTitleView = 
                        LayoutInflater.from(activity).inflate(R.layout.custom_action_bar_title, null) as ShellTextView
                    activity.customTitleView?.text = activity.getString(R.string.requested_by_me)
                    activity.customTitleView?.setTextSize(18f)
                    activity.customTitleView?.setTextColor(
                        AppResources.getColor(R.color.m3_personal_on_primary_container)
                    )
                    activity.customTitleView?.typeface = 
                        ResourcesCompat.getFont(activity, R.font.montserrat_semibold)
                }
                
                activity.supportActionBar?.r(false)
                activity.supportActionBar?.p(true)
                activity.supportActionBar?.m(activity.customTitleView)
                activity.customTitleView?.setPadding(0, 0, 0, 0)
                
                // Both fragment getters are followed by !!, so a null from either throws
                // NullPointerException before the spinner is hidden and loadDashboard runs.
                val accountsFragment = activity.getAccountsFragment()!!
                activity.showFragment(accountsFragment)
                FragmentSwitcher.switchFragment(
                    activity, 
                    activity.getAccountsFragment()!!, 
                    activity.getDashboardFragment()!!
                )
                
                activity.spinner?.visibility = View.GONE
                activity.viewModel?.loadDashboard()
            }
        }
    }
}
