/*
 * Selects the tab at tabIndex and moves the pager to the same page without animation, so the tab
 * strip and the pager stay in step.
 */
package app.contract.detail2

import com.zoho.contract.activity.ContractDetailActivity

class TabSelectAfterLayoutRunnable(private val activity: ContractDetailActivity, private val tabIndex: Int): Runnable {

    override fun run() {
        activity.dataBinding.tabLayout.selectTab(activity.dataBinding.tabLayout.getTabAt(tabIndex))
        activity.dataBinding.pager.setCurrentItem(tabIndex, false)
    } }
