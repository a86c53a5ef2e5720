/*
 * Opens the obligation filter screen when a network is available, passing the category and
 * assignee choices gathered by ObligationFragment and every field of the view model's current
 * filterData. Offline, it shows a no-internet toast instead.
 */
package app.contract.ui2

import android.content.Intent
import android.view.View
import android.widget.Toast
import app.resources.AppResources
import com.zoho.contract.activity.ContractObligationFilterActivity

class FilterClickListener(private val fragment: ObligationFragment) : View.OnClickListener {

    override fun onClick(v: View) {
        val isInternetAvailable = AppResources.isNetworkAvailable()
        // The check is made on each click, so the same button works once connectivity returns.
        if (isInternetAvailable) {
            val intent = Intent(fragment.activity, ContractObligationFilterActivity::class.java)
            // These lists are filled by the fragment's observers; if their data has not arrived
            // yet, empty lists are sent.
            intent.putParcelableArrayListExtra("OBLIGATIONCATEGORYLISTSPINNER", fragment.categoryItems)
            intent.putParcelableArrayListExtra("OBLIGATIONASSIGNEDTOLISTSPINNER", fragment.assignedToItems)
            // These keys, including their leading spaces, match the ones read back in
            // ObligationFragment's filterLauncher; changing one side alone loses that field.
            intent.putParcelableArrayListExtra(" obligation category", fragment.viewModel.filterData.category)
            intent.putParcelableArrayListExtra(" obligation priority", fragment.viewModel.filterData.priority)
            intent.putParcelableArrayListExtra(" obligation task type", fragment.viewModel.filterData.taskType)
            intent.putParcelableArrayListExtra(" obligation assigned to", fragment.viewModel.filterData.assignedTo)
            intent.putExtra(" obligation display date", fragment.viewModel.filterData.displayDate)
            intent.putExtra("obligation date option", fragment.viewModel.filterData.dateOption)
            intent.putExtra("obligation start date", fragment.viewModel.filterData.startDate)
            intent.putExtra("obligation end date", fragment.viewModel.filterData.endDate)
            intent.putExtra("obligation specific date", fragment.viewModel.filterData.specificDate)
            // The chosen filter comes back through filterLauncher, whose result goes to
            // ObligationFilterListener.
            fragment.filterLauncher.launch(intent)
        } else {
            val msg = fragment.getString(R.string.no_internet_connection)
            val context = fragment.requireContext()
            Toast.makeText(context.applicationContext, msg, Toast.LENGTH_LONG).show()
        }
    }
}
