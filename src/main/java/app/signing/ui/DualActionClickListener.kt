/*
 * Routes a click by kind: 0 opens the file picker for an ActionFragment, and any other value runs
 * the ContractsFragment sync.
 */
package app.signing.ui

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import app.chart.setup.ContractsFragment

class DualActionClickListener(
    private val owner: Fragment,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                val fragment = owner as ActionFragment
                ActionFragment.openFilePicker(fragment)
            }
            else -> {
                val fragment = owner as ContractsFragment
                // onSyncClick runs in the fragment's lifecycleScope, so it is cancelled if the
                // fragment is destroyed before it finishes.
                fragment.lifecycleScope.launch { fragment.onSyncClick() }
            }
        }
    }
}
