package app.contract.ui2

import android.content.Intent
import android.widget.Toast
import app.resources.AppResources
import com.zoho.contract.activity.ContractActivityFilter

/**
 * kind 0: target is FilterFragment and value is the progress flag.
 */
class FilterResultDispatcher(
    private val target: Any,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                // Safe cast: a null or non-Boolean value counts as false and nothing happens.
                val show = value as? Boolean
                if (show == true) {
                    val networkAvailable = AppResources.isNetworkAvailable()
                    val f = target as FilterFragment
                    if (networkAvailable) {
                        val i = Intent(f.activity, ContractActivityFilter::class.java)
                        // The current filter state is passed along so the filter screen opens with
                        // it; the keys must match what ContractActivityFilter reads.
                        i.putParcelableArrayListExtra("ACTIVITYUSERSLIST", f.activityUsers)
                        i.putParcelableArrayListExtra("activity task type key", f.viewModel.activityFilter.activityTypes)
                        i.putParcelableArrayListExtra("activity assigned to key", f.viewModel.activityFilter.activityUserNames)
                        i.putExtra("activity display date key", f.viewModel.activityFilter.displayDate)
                        i.putExtra("activity date option key", f.viewModel.activityFilter.dateOption)
                        i.putExtra("activity start date key", f.viewModel.activityFilter.startDate)
                        i.putExtra("activity end date key", f.viewModel.activityFilter.endDate)
                        i.putExtra("activity specified date key", f.viewModel.activityFilter.specificDate)
                        f.startForResult.launch(i)
                        // Setting false re-fires this same observer, which then does nothing
                        // because only true acts.
                        f.viewModel.showProgress.value = false
                    } else {
                        val message = f.getString(2131952879)
                        Toast.makeText(f.requireContext().applicationContext, message, Toast.LENGTH_LONG).show()
                    }
                }
            }
        }
    }
}
