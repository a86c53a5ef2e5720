/*
 * Shows the progress bar only when the value is true; false or null hides it.
 */
package app.contract.ui2

import android.view.View

class FragmentVisibilityCallback(private val fragment: AmendmentFragment) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        if (p1 as Boolean? == true) fragment.binding.progressBar.visibility = View.VISIBLE
        else fragment.binding.progressBar.visibility = View.GONE
    }
}
