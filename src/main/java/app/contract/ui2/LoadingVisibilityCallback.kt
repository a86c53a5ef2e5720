package app.contract.ui2

import android.view.View

/**
 * Observer that swaps the spinner and image for the empty text while the flag is true.
 */
class LoadingVisibilityCallback(val fragment: ObligationFragment) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        // Only true shows the empty text. Both false and null show the spinner and image.
        val it = p1 as Boolean?
        if (it == true) {
            fragment.binding.firstSpinner.visibility = View.GONE
            fragment.binding.emptyText.visibility = View.VISIBLE
            fragment.binding.imageView.visibility = View.GONE
        } else {
            fragment.binding.firstSpinner.visibility = View.VISIBLE
            fragment.binding.emptyText.visibility = View.GONE
            fragment.binding.imageView.visibility = View.VISIBLE
        }
    }
}
