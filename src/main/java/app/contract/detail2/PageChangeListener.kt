/*
 * Keeps the activity's tab highlight in step with a ViewPager2. On every scroll and selection
 * callback it passes the new page position and the previous one to highlightTabs.
 */
package app.contract.detail2

import androidx.viewpager2.widget.ViewPager2
import com.zoho.contract.activity.ContractDetailActivity
import kotlin.jvm.internal.Ref

class PageChangeListener(
    private val lastPage: Ref.IntRef,
    private val activity: ContractDetailActivity
) : ViewPager2.OnPageChangeCallback() {

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        activity.highlightTabs(position, lastPage.element)
        // The shared ref is updated after each call, so repeated scroll callbacks on the same page
        // pass equal new and old positions.
        lastPage.element = position
    }

    override fun onPageSelected(position: Int) {
        activity.highlightTabs(position, lastPage.element)
        lastPage.element = position
    }

}
