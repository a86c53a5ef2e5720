/*
 * Sets each tab's title from a string array indexed by tab position.
 */
package app.contract.ui2

import androidx.fragment.app.Fragment
import app.chart.setup.TabbedFragment
import app.resources.AppResources
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

// Labels the obligation tabs.
class ObligationFilterListener(val owner: Fragment) : TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        // With no adapter on the TabbedFragment, let yields null and the tab text is set to null;
        // a position past the array's end throws.
        tab.setText((owner as TabbedFragment).adapter?.let { AppResources.getStringArray(2130903063)[position] })
    }
}
