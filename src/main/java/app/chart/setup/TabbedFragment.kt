/*
 * Hosts a tab strip linked to a view pager of contract pages and styles tab titles by selection.
 * onCreateView copies showAllTabs into the view model's useDefaultFetch, so subclasses must set
 * the flag in their constructors. onViewCreated builds the adapter, links tabs to pages and gives
 * the first tab the selected font. When refreshNeeded becomes true, an engagement event is logged
 * if usage tracking is allowed. The activity is then replaced with the access-denied screen.
 */
package app.chart.setup
import androidx.core.content.res.ResourcesCompat

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.viewModels

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import android.content.Intent
import analytics.AnalyticsConfig
import tracking.TrackingLevel
import com.zoho.contracts.activity.AccessDeniedErrorActivity
import app.analytics2.EngagementTracker

import app.contracts.ContractTabsAdapter
import app.ui.binding.TabsBaseBinding
import app.ui.binding.TabsBindingImpl
import app.contract.ui2.ObligationFilterListener
import app.contract.viewmodel.ContractListViewModel

open class TabbedFragment : HiltInjectableOptionFragment() {
    @JvmField
    var binding: TabsBaseBinding? = null
    var adapter: ContractTabsAdapter? = null
    /**
     * Scoped to this fragment, so each instance gets its own list view model.
     */
    private val viewModel: ContractListViewModel by viewModels()
    /**
     * Read only in onCreateView and onViewCreated, so changing it after the view exists has no
     * effect on that view.
     */
    var showAllTabs: Boolean = true

    private val tabSelectedListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab?) {
            styleTabTitles(tab?.view, R.font.zola_semibold)
        }
        override fun onTabReselected(tab: TabLayout.Tab?) {
            styleTabTitles(tab?.view, R.font.zola_semibold)
        }
        override fun onTabUnselected(tab: TabLayout.Tab?) {
            styleTabTitles(tab?.view, R.font.zola_regular)
        }
    }

    /**
     * Sets the font and a 16sp size on each TextView directly inside the tab view; a null view,
     * such as a missing tab, is skipped.
     */
    private fun styleTabTitles(tabView: TabLayout.TabView?, fontRes: Int) {
        if (tabView == null) return
        val tabCount = tabView.childCount
        for (i in 0 until tabCount) {
            val child = tabView.getChildAt(i)
            if (child is TextView) {
                child.typeface = ResourcesCompat.getFont(requireContext(), fontRes)
                child.textSize = 16f
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        group: ViewGroup?,
        bundle: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.tabs_fragment, group, false)
        // The binding wraps the already inflated view and is given no data-binding component.
        binding = TabsBindingImpl(null, view)
        viewModel.useDefaultFetch = showAllTabs
        binding!!.lifecycleOwner = viewLifecycleOwner
        return binding!!.root
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)

        adapter = ContractTabsAdapter(this, showAllTabs)
        binding?.viewPager?.adapter = adapter
        // Asks parent views not to intercept touch events from the pager.
        binding?.viewPager?.requestDisallowInterceptTouchEvent(true)

        binding?.viewPager?.let { viewPager ->
            viewPager.registerOnPageChangeCallback(TabPageChangeListener(this))
        }

        binding?.tabLayout?.let { tabLayout ->
            val mediator = TabLayoutMediator(tabLayout, binding!!.viewPager!!, ObligationFilterListener(this))
            mediator.attach()

            tabLayout.addOnTabSelectedListener(tabSelectedListener)
            // The first tab gets the selected style up front, before any selection event arrives.
            styleTabTitles(tabLayout.getTabAt(0)?.view, R.font.zola_semibold)
        }

        try {
            viewModel.refreshNeeded.observe(viewLifecycleOwner) { consented: Boolean ->
                // A false result does nothing.
                if (consented) {
                    try {
                        // Only the four usage-tracking levels log the event. Any exception from
                        // reading the level or tracking is swallowed, so navigation still happens.
                        if (AnalyticsConfig.getTrackingLevel() == TrackingLevel.ONLY_USAGE_TRACKING_WITH_PII ||
                            AnalyticsConfig.getTrackingLevel() == TrackingLevel.ONLY_USAGE_TRACKING_WITHOUT_PII ||
                            AnalyticsConfig.getTrackingLevel() == TrackingLevel.USAGE_AND_CRASH_TRACKING_WITH_PII ||
                            AnalyticsConfig.getTrackingLevel() == TrackingLevel.USAGE_AND_CRASH_TRACKING_WITHOUT_PII
                        ) {
                            EngagementTracker.trackEvent("SCHEDULE_REMINDER_ERROR", "SCHEDULE_REMINDER_GROUP")
                        }
                    } catch (e: Exception) {
                    }
                    // Opens the access-denied screen and finishes the host activity, so going back
                    // does not return to this screen.
                    startActivity(Intent(requireContext(), AccessDeniedErrorActivity::class.java))
                    activity?.finish()
                }
            }
        } catch (e: Exception) {
            // Failures while observing are ignored.
        }
    }
}
