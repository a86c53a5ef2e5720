/*
 * Forwards an observed message as a fragment result. For kind 0, the text is put under
 * APPROVAL_PREVIOUS_CYCLE_DATA and sent with the result key APPROVAL_PREVIOUS_CYCLE_PAGE, so a
 * listener registered for that key receives it. Other kinds do nothing.
 */
package app.contract.ui2

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult

/**
 * Kind 0 needs a ContactTypeFragment. A null message does nothing.
 */
class MessageObserver(private val fragment: Fragment, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val message = value as String?
        when (kind) {
            0 -> {
                if (message != null) {
                    val bundle = Bundle()
                    bundle.putString("APPROVAL_PREVIOUS_CYCLE_DATA", message)
                    (fragment as ContactTypeFragment).setFragmentResult("APPROVAL_PREVIOUS_CYCLE_PAGE", bundle)
                }
            }
        }
    }
}
