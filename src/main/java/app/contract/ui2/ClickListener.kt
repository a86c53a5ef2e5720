/*
 * Click handler that acts only for type 0: it casts the target to AmendmentRevisionFragment, gives
 * its view model a fresh ContractFilter2, passes false to isLoading's k, then reloads revisions
 * for the fragment's contract id and name.
 */
package app.contract.ui2

import android.view.View
import androidx.fragment.app.s_2

/**
 * Type 0 reloads revisions for an AmendmentRevisionFragment.
 */
class ClickListener(
    private val target: s_2,
    private val type: Int,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        // Any type other than 0 makes the click do nothing.
        when (type) {
            0 -> {
                val revisionViewModel = (target as AmendmentRevisionFragment).revisionViewModel
                if (revisionViewModel != null) {
                    revisionViewModel.filterParams = ContractFilter2()
                }
                val currentViewModel = target.revisionViewModel
                if (currentViewModel != null) {
                    if (currentViewModel.isLoading != null) {
                        currentViewModel.isLoading?.k(false)
                    }
                }
                target.revisionViewModel!!.loadRevisions(target.contractId, target.contractName)
            }
        }
    }
}
