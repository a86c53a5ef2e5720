/*
 * On true, shows the header and sets its second text to optionalId in parentheses, e.g. " (5)". On
 * false, hides the header.
 */
package app.contract.ui2

import android.view.View

class FilterBadgeCallback(private val fragment: ObligationFragment) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (p1 as Boolean) {
            true -> {
                fragment.binding.headerBinding.root.visibility = View.VISIBLE
                fragment.binding.headerBinding.secondText.text = " (" + fragment.optionalId + ")"
            }

            else -> fragment.binding.headerBinding.root.visibility = View.GONE
        }
    }
}
