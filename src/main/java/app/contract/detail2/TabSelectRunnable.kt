/*
 * Selects the tab at tabIndex and jumps the pager to the same page without animation, keeping the
 * tab strip and the pager matched.
 */
package app.contract.detail2

import com.zoho.contract.activity.ContractDetailActivity

class TabSelectRunnable(private val activity: ContractDetailActivity, private val tabIndex: Int): Runnable {

    override fun run() {
        activity.dataBinding.tabLayout.selectTab(activity.dataBinding.tabLayout.getTabAt(tabIndex))
        activity.dataBinding.pager.setCurrentItem(tabIndex, false)
    } }
