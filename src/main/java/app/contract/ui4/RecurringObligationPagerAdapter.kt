/*
 * Supplies the pages of a recurring obligation view: page 0 is an overview fragment and page 1 a
 * due-history fragment, with the second page left out when hasRestricted is true. createFragment
 * hands each fragment its data by setting its properties directly rather than through arguments.
 */
package app.contract.ui4

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.zoho.contract.fragment.contractdetail.DueHistoryRecurringObligationFragment
import com.zoho.contract.fragment.contractdetail.OverViewRecurringObligationFragment
import com.zoho.contract.model.obligationdata.Instance
import com.zoho.contract.model.obligationdata.Obligation

class RecurringObligationPagerAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    val obligation: Obligation, val status: String, value: String?, val title: String?, val subtitle: String?, val hasRestricted: Boolean, val position: Int?, val selectedSpinnerPosition: Int?
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    override fun getItemCount(): Int {
        return if (hasRestricted) {
            1 // Show only one fragment based on hasRestrictedRole
        } else {
            2 // Show both fragments if hasRestrictedRole is false
        }
    }

    override fun createFragment(position: Int): Fragment {
        return if (position == 0) {
            val fragment = OverViewRecurringObligationFragment()
            val args = Bundle().apply {
                // The apply block assigns fragment properties, not Bundle entries, so the
                // arguments set below are an empty Bundle.
                fragment.obligationData=obligation
                fragment.headerText= status
                fragment.obligationKey=title
                fragment.pendingRequestCode=this@RecurringObligationPagerAdapter.position
            }
            fragment.arguments=args
            fragment
        } else {
            val fragment = DueHistoryRecurringObligationFragment()
            fragment.obligationData=obligation

            // Copies the obligation's instances and drops the first, so [a, b, c] gives the
            // fragment [b, c]; a null or empty list gives none.
            val instanceList= ArrayList<Instance>()
            obligation.instances?.let {
                instanceList.addAll(it)
            }

            if (instanceList.isNotEmpty()) {
                instanceList.removeAt(0) // remove first item
            }

            fragment.instances.addAll(instanceList)
            // This adapter's position goes in as selectedRoleId and title as the role name.
            fragment.selectedRoleId=this.position
            fragment.selectedUserRoleName=title
            fragment.selectedSpinnerPosition=selectedSpinnerPosition
            fragment
        }
    }
}
