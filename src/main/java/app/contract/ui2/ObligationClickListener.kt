package app.contract.ui2

import android.view.View
import androidx.fragment.app.Fragment
import app.signing.ui.SignedStatusFragment

// Any kind other than 0 opens the status sheet.
class ObligationClickListener(val owner: Fragment, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            else -> {
                            val fragment = owner as SignedStatusFragment
                            // view must be non-null here; a null view throws. Nothing happens while no
                            // listener is set.
                            fragment.listener?.onStatusSheetClicked(view!!)
            }
        }
    }
}
