/*
 * Shows the search screen's progress bar while the flag is true, and sets it to GONE when false so
 * it takes no layout space.
 */
package app.contract.ui

import android.view.View

internal class VisibilityLambda(private  val searchFragment: ContractSearchFragment) : (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
        if (it) {
            searchFragment.binding.progressBar.visibility = View.VISIBLE
        } else {
            searchFragment.binding.progressBar.visibility = View.GONE
        }
    }
}
