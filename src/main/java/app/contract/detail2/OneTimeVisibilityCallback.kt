/*
 * Maps a loading flag onto the activity's progress bar: true shows it, and false removes it from
 * layout with GONE rather than hiding it.
 */
package app.contract.detail2

import android.view.View
import com.zoho.contract.activity.OneTimeOrNoTaskObligationActivity

internal class OneTimeVisibilityCallback(
    private val activity: OneTimeOrNoTaskObligationActivity,
) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        if (p1) {
            activity.binding.progressBar.visibility = View.VISIBLE
        } else {
            activity.binding.progressBar.visibility = View.GONE
        }
    }
}
