package app.contract.ui2

import android.widget.Toast

/**
 * Observer that shows each message it receives as a long toast.
 */
class ToastMessageCallback(val fragment: ObligationFragment) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        // A null or non-String value makes this cast throw.
        val it = p1 as String
        Toast.makeText(fragment.requireContext().applicationContext, it, Toast.LENGTH_LONG).show()
    }
}
