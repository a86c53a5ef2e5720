/*
 * Expands a BottomSheetDialog fully once it is shown and sets skipCollapsed, so dragging it down
 * hides the sheet without stopping collapsed.
 */
package app.contract.ui3

import android.content.DialogInterface
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class ExpandOnShowListener : DialogInterface.OnShowListener {
    override fun onShow(di: DialogInterface?) {
        // This requires a BottomSheetDialog that contains a design_bottom_sheet view; otherwise
        // the cast or !! throws.
        val bottomSheetDialog = di as BottomSheetDialog
        val bottomSheet =
            bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet)
        val behavior = BottomSheetBehavior.from(bottomSheet!!)
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        behavior.skipCollapsed = true
    }
}
