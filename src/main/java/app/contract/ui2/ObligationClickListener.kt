package app.contract.ui2

import android.view.View
import androidx.fragment.app.Fragment
import app.contract.viewmodel.ObligationFilter
import app.signing.ui.SignedStatusFragment

// kind 0 clears the obligation filter; any other kind opens the status sheet.
class ObligationClickListener(val owner: Fragment, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                            val fragment = owner as ObligationFragment
                            fragment.viewModel.filterData = ObligationFilter()
                            fragment.viewModel.refresh()
                            // The cleared filter has no active criteria, so the indicator is set
                            // false directly instead of being recomputed.
                            fragment.viewModel.isSaving.value = false
            }

            else -> {
                            val fragment = owner as SignedStatusFragment
                            // view must be non-null here; a null view throws. Nothing happens while no
                            // listener is set.
                            fragment.listener?.onStatusSheetClicked(view!!)
            }
        }
    }
}
