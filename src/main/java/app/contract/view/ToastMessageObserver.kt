/*
 * Shows each non-null message as a long toast using the application context; a null message shows
 * nothing.
 */
package app.contract.view

import android.widget.Toast

class ToastMessageObserver(private val fragment: EventSelectionFragment) : (String?) -> Unit {
    override fun invoke(result: String?) {
        result?.let {
            Toast.makeText(
                fragment.requireContext().applicationContext,
                it,
                Toast.LENGTH_LONG
            ).apply { show() }
        }
    }
}
