/*
 * Each click flips the sort order of the adapter's instances and uses the fragment's isRefreshing
 * flag to hold the current order. For example, with the flag false a click sorts ascending, shows
 * the up arrow and sets the flag to true; the next click sorts descending and clears it.
 */
package app.contract.ui2

import android.view.View
import app.R
import app.contract.ui4.AscendingSequenceComparator
import app.contract.ui4.DescendingSequenceComparator
import com.zoho.contract.fragment.contractdetail.DueHistoryRecurringObligationFragment

class SortToggleClickListener(
    private val fragment: DueHistoryRecurringObligationFragment
) : View.OnClickListener {
    override fun onClick(view: View?) {
        val isRefreshing = fragment.isRefreshing
        if (isRefreshing) {
            fragment.binding.imageView.setImageResource(R.drawable.ic_arrow_down_01_stroke_rounded_ok)
            // With no adapter, only the icon and the flag change, so the next click still flips
            // the direction.
            fragment.adapter?.let {
                // Lists of zero or one item skip sorting, but refreshList still runs.
                if (it.instances.size > 1) {
                    it.instances.sortWith(DescendingSequenceComparator())
                }
                it.refreshList()
            }
            fragment.isRefreshing = false
        } else {
            fragment.binding.imageView.setImageResource(R.drawable.ic_arrow_up_01_stroke_rounded_ok)
            fragment.adapter?.let {
                if (it.instances.size > 1) {
                    it.instances.sortWith(AscendingSequenceComparator())
                }
                it.refreshList()
            }
            fragment.isRefreshing = true
        }
    }
}
