/*
 * On true, shows the count container with the fragment's amendmentId; on false, hides it with
 * GONE, so it takes no space.
 */
package app.contract.ui2

import android.view.View

private class VisibilityToggleHandler(
    private val fragment: AmendmentRevisionFragment
) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        if (p1) {
            fragment.binding.contentView.countContainer.visibility = View.VISIBLE
            // For example, an amendmentId of 3 gives " (3)" with a leading space.
            fragment.binding.contentView.countView.text = " (${fragment.amendmentId})"
        } else {
            fragment.binding.contentView.countContainer.visibility = View.GONE
        }
    }
}
