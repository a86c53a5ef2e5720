/*
 * Turns a nullable string into the fragment result "SHOW_HIERARCHY_PAGE" of a ContactTypeFragment,
 * with the string stored under "APPROVAL_HIERARCHY_DATA"; only kind 0 acts, and a null value sends
 * nothing.
 */
package app.contract.ui2

import android.os.Bundle
import androidx.fragment.app.setFragmentResult

class CallbackDispatcher(
    private val owner: Any,
    private val kind: Int,
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val hierarchyJson = value as String?
                if (hierarchyJson != null) {
                    val bundle = Bundle()
                    bundle.putString("APPROVAL_HIERARCHY_DATA", hierarchyJson)
                    (owner as ContactTypeFragment).setFragmentResult("SHOW_HIERARCHY_PAGE", bundle)
                }
            }
        }
    }
}
