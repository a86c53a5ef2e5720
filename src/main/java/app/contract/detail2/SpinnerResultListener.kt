/*
 * Stores a spinner position from a fragment result on the activity, where the obligation callback
 * later reads it as page size.
 */
package app.contract.detail2

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import com.zoho.contract.activity.OneTimeOrNoTaskObligationActivity

internal class SpinnerResultListener(
    private val activity: OneTimeOrNoTaskObligationActivity,
) : FragmentResultListener {
    override fun onFragmentResult(requestKey: String, bundle: Bundle) {
        // An empty bundle keeps the prior value; a bundle lacking the key stores 0.
        if (bundle.size() > 0) {
            val position = bundle.getInt("SPINNERVALUE")
            activity.selectedSpinnerItem = position
        }
    }
}
