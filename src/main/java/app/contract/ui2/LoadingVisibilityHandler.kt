/*
 * Shows the NegotiationFragment's empty layout while the observed Boolean is true and sets it to
 * GONE when it is false.
 */
package app.contract.ui2

import android.view.View

class LoadingVisibilityHandler(private val fragment: NegotiationFragment) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        val isLoading = value as Boolean
        fragment.binding.emptyLayout.visibility = if (isLoading) View.VISIBLE else View.GONE
    }
}
