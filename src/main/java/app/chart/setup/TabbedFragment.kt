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
import com.zoho.contract.activity.manageSigners.signerComposableComponents.ConsentOrAccessDeniedHandler

import adapter.TabsPagerAdapter
import databinding.TabsFragmentBinding
import app.contract.ui2.ObligationFilterListener
import viewmodel.ContractListViewModel

/**
 * Base for LimitedTabsFragment and FullTabsFragment. showAllTabs chooses both the pager's tab set
 * and the view model's fetch mode.
 */
open class TabbedFragment : HiltInjectableOptionFragment() {
    private var binding: TabsFragmentBinding? = null
    private var adapter: TabsPagerAdapter? = null
    private val viewModel: ContractListViewModel by viewModels()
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
     * Does nothing for a null tab view. Otherwise it restyles every TextView child of the tab.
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
        binding = TabsFragmentBinding.bind(view)
        // This must run after the subclass init has set showAllTabs, so fetching matches the tabs
        // shown.
        viewModel.useDefaultFetch = showAllTabs
        binding!!.lifecycleOwner = viewLifecycleOwner
        return binding!!.root
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)

        // The adapter gets the same flag, so pages and fetch mode agree.
        adapter = TabsPagerAdapter(this, showAllTabs)
        binding?.viewPager?.adapter = adapter
        binding?.viewPager?.requestDisallowInterceptTouchEvent(true)

        binding?.viewPager?.let { viewPager ->
            viewPager.registerOnPageChangeCallback(TabPageChangeListener(this))
        }

        binding?.tabLayout?.let { tabLayout ->
            val mediator = TabLayoutMediator(tabLayout, binding!!.viewPager!!, ObligationFilterListener(this))
            mediator.attach()

            tabLayout.addOnTabSelectedListener(tabSelectedListener)
            // Adding the listener does not fire it for the already selected first tab, so that tab
            // is styled here.
            styleTabTitles(tabLayout.getTabAt(0)?.view, R.font.zola_semibold)
        }

        try {
            // Tied to the view lifecycle, so the observer is removed when the view is destroyed.
            viewModel.refreshNeeded.observe(viewLifecycleOwner, ConsentOrAccessDeniedHandler(this, 1))
        } catch (e: Exception) {
            // Failures while observing are ignored.
        }
    }
}
