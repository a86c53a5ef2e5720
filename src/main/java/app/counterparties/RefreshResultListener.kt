/*
 * Reloads the fragment's data when a fragment result bundle carries IS_REFRESH_COUNTERPARTY as
 * true; the result key itself is not checked.
 */
package app.counterparties

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener

class RefreshResultListener(private val fragment: PlanFragment) : FragmentResultListener {
    override fun onFragmentResult(key: String, bundle: Bundle) {
        if (bundle.getBoolean("IS_REFRESH_COUNTERPARTY", false)) {
            fragment.refreshData()
        }
    }
}
