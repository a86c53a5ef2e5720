/*
 * As TabLayoutMediator creates each tab, sets its text to the title at the same position in the
 * TabListBuilder's tabs list.
 */
package app.contract.detail2

import app.contract.ui4.TabListBuilder
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

class TabTitleBinder(private val tabAdapter: TabListBuilder): TabLayoutMediator.TabConfigurationStrategy {

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        tab.setText(tabAdapter.tabs[position].title)
    }
}
