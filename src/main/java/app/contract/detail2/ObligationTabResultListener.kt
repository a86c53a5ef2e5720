/*
 * Copies the tab number from a fragment result onto the obligation activity as its selected tab.
 */
package app.contract.detail2

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import com.zoho.contract.activity.OneTimeOrNoTaskObligationActivity

class ObligationTabResultListener(
    private val activity: OneTimeOrNoTaskObligationActivity
) : FragmentResultListener {
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        // An empty bundle leaves the tab unchanged; a non-empty bundle without "TAB NUM" sets it
        // to 0, the getInt default.
        if (result.size() > 0) {
            val tabNum = result.getInt("TAB NUM")
            activity.selectedTab = tabNum
        }
    }

}
