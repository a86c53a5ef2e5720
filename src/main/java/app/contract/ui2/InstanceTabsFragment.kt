/*
 * Shows one obligation's instances in a pager, and shows a tab bar only when the obligation has
 * more than one instance. The caller sets the fields before the view is built, and onCreateView
 * passes them into RecurringObligationPagerAdapter. onCreate listens for "CLICKED SPINNER" results
 * sent through the child fragment manager. Tab selections go to TabClickResultListener.
 */
package app.contract.ui2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.contract.ui4.RecurringObligationPagerAdapter
import app.databinding.ObligationTabsBinding
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.zoho.contract.model.obligationdata.Obligation

class InstanceTabsFragment: Fragment() {
    lateinit var binding : ObligationTabsBinding
    /**
     * Must be assigned before onCreateView runs, or the lateinit read there throws
     * UninitializedPropertyAccessException.
     */
    lateinit var obligationData: Obligation
    /**
     * Must be non-null by onCreateView whenever there are zero or more instances, because both
     * adapter branches use contractId!!.
     */
    var contractId: String? = null
    var sectionName: String? = null
    var ownerName: String? = null
    var status: String? = null
    var instanceId : Int? = null
    /**
     * Page shown first in the multi-instance case; null falls back to 0.
     */
    var selectedTabPosition: Int? = 0
    var pageSize : Int? = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The listener is tied to this fragment's lifecycle and receives results only while the
        // fragment is at least STARTED.
        childFragmentManager.setFragmentResultListener("CLICKED SPINNER", this, InstanceTabsResultListener(this))
    }

   override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
      binding = DataBindingUtil.inflate(
            inflater,
            2131558640,
            container,
            false,
           null
        )
        binding.obligation = obligationData

        if (!obligationData.instances.isNullOrEmpty()) {
            obligationData.instances?.size!!
        }
        // Tab titles are looked up by pager position, so only positions 0 and 1 have a title.
        val names = arrayOf(getString(2131952149), getString(2131952186))
        binding.tabLayout.tabGravity = TabLayout.GRAVITY_FILL

        when {
            // With 0 or 1 instances the tabs are hidden, the adapter gets true and a page size of
            // 0, and page 0 is shown. With null instances both comparisons fail: null == 1 is
            // false and (null ?: 0) > 1 is false, so the else branch runs and no adapter is set.
            obligationData.instances?.size == 1 || obligationData.instances?.size == 0 -> {
                binding.tabLayout.visibility = View.GONE

                val pagerAdapter = RecurringObligationPagerAdapter(childFragmentManager, lifecycle, obligationData, contractId!!, sectionName, ownerName, status, true, instanceId, 0)
                binding.viewPager.adapter = pagerAdapter
                binding.viewPager.setCurrentItem(0)
            }

            (obligationData.instances?.size ?: 0) > 1 -> {
                binding.tabLayout.visibility = View.VISIBLE

                // For example, 3 instances show the tabs, and the adapter gets false together with
                // pageSize.
                val pagerAdapter = RecurringObligationPagerAdapter(childFragmentManager, lifecycle, obligationData, contractId!!, sectionName, ownerName, status, false, instanceId, pageSize)
                binding.viewPager.adapter = pagerAdapter

                // TabLayoutMediator.attach throws if the pager has no adapter yet, so the adapter
                // must be set first.
                TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position -> tab.text = names[position] }.attach ()
                // Passing false jumps straight to the stored tab without animating.
                binding.viewPager.setCurrentItem(selectedTabPosition ?: 0, false)

                pagerAdapter.notifyDataSetChanged()
                binding.tabLayout.addOnTabSelectedListener (TabClickResultListener(this))
            }
            else -> {
                // by default we are hiding the tab layout here
                binding.tabLayout.visibility = View.GONE
            }
        }

        return binding.root
    }

}
