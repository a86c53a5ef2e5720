/*
 * Titles each tab from a string array chosen through the pager adapter: obligation titles when
 * showHeader is true and approval titles otherwise, indexed by tab position. With no adapter, the
 * tab text is set to null.
 */
package contractfilter

import app.resources.AppResources
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.zoho.contract.R

class TabConfigurator(private val fragment: ActivitiesFragment) : TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        val pagerAdapter = fragment.pagerAdapter
        tab.setText(
            if (pagerAdapter != null) {
                AppResources.getStringArray(
                    if (pagerAdapter.showHeader) {
                        R.array.OBLIGATION_TAB_TITLES
                    } else {
                        R.array.APPROVAL_TAB_TITLES
                    }
                )[position]
            } else {
                null
            }
        )
    }
}
