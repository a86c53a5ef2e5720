/*
 * Calls refresh() on the fragment's view model when the result bundle is non-empty and its
 * REFRESHPAGE flag is true. A missing flag reads as false.
 */
package app.contract.ui2

import android.os.Bundle

internal class RefreshResultListener(private val fragment: ContactTypeFragment) :
    (String, Bundle) -> Unit {
    override operator fun invoke(requestKey: String, bundle: Bundle) {
        if (bundle.size() > 0) {
            val go = fragment.viewModel
            val shouldRefresh = bundle.getBoolean("REFRESHPAGE")
            if (shouldRefresh) {
                go.refresh()
            }
        }
    }
}
