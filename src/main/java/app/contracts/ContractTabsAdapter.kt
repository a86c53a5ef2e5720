/*
 * Feeds a ViewPager2 with four fixed tab pages. Each page is built fresh for its position and gets
 * the showAll flag given at construction.
 */
package app.contracts

import androidx.fragment.app.Fragment
import app.chart.setup.TabbedFragment
import app.contract.view.ContractFragment
import app.contract.view.EventDateFragment
import app.contract.view.EventSelectionFragment
import app.contract.view.SignerFragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class ContractTabsAdapter(fragment: TabbedFragment, private val showAll: Boolean) : FragmentStateAdapter(fragment) {

    override fun getItemCount(): Int = 4

    /**
     * Positions 0 to 2 map to their own pages, and any other position, including 3, falls through
     * to the event-date page.
     */
    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> SignerFragment(showAll)
            1 -> ContractFragment(showAll)
            2 -> EventSelectionFragment(showAll)
            else -> EventDateFragment(showAll)
        }
    }
}
