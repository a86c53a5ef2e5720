/*
 * Routes a click by kind: 0 starts a document scan through ActionFragment, and any other value
 * refreshes the ContractsFragment list.
 */
package app.signing.ui

import android.view.View
import androidx.fragment.app.Fragment
import app.chart.setup.ContractsFragment

class DismissActionClickListener(
    private val owner: Fragment,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        // owner must be the fragment type that kind expects, or the cast throws
        // ClassCastException.
        when (kind) {
            0 -> {
                val fragment = owner as ActionFragment
                ActionFragment.startDocumentScan(fragment)
            }
            else -> {
                val fragment = owner as ContractsFragment
                fragment.refreshContractList()
            }
        }
    }
}
