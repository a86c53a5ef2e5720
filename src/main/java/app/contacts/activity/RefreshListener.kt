/*
 * On pull-to-refresh, hides the banner and reloads the detail activity's data when the network is
 * available, and otherwise shows a no-internet toast.
 */
package app.contacts.activity

import android.view.View
import android.widget.Toast
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.resources.AppResources
import com.zoho.counterparties.R
import com.zoho.counterparties.activity.CounterpartyDetailActivity

/**
 * Pull-to-refresh listener for the counterparty detail screen
 */
class RefreshListener(private val activity: CounterpartyDetailActivity) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        if (AppResources.isNetworkAvailable()) {
            activity.binding.bannerView.root.visibility = View.GONE
            activity.refreshData()
        } else {
            val msg = activity.getString(R.string.f53lib_ui3_NO_INTERNET)
            Toast.makeText(activity.applicationContext, msg, Toast.LENGTH_LONG).show()
        }
        // Runs in both branches, so the spinner is cleared right after refreshData returns or the
        // toast is shown.
        activity.binding.refreshLayout.isRefreshing = false
    }
}
