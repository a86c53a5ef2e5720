/*
 * Shows the source and status views only when the observed flag is true; false or null hides both
 * with GONE.
 */
package app.hilt

import android.view.View

class VisibilityObserver(private val fragment: StorageFragment) : Function1<Boolean?, Unit> {
    override fun invoke(visible: Boolean?) {
        if (visible == true) {
            fragment.binding.sourceView.visibility = View.VISIBLE
            fragment.binding.statusView.visibility = View.VISIBLE
        } else {
            fragment.binding.sourceView.visibility = View.GONE
            fragment.binding.statusView.visibility = View.GONE
        }
    }
}
