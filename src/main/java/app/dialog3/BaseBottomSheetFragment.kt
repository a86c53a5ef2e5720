package app.dialog3

import android.app.Dialog
import android.os.Bundle
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Base of the app's bottom sheets. A sheet that answers true from isExpandable opens fully
 * expanded; dismissSheet closes it even after its state was saved.
 */
abstract class BaseBottomSheetFragment : BottomSheetDialogFragment() {

    open fun isExpandable(): Boolean = false

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        if (isExpandable() && dialog is BottomSheetDialog) {
            dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
            dialog.behavior.skipCollapsed = true
        }
        return dialog
    }

    fun dismissSheet() {
        if (isAdded) {
            dismissAllowingStateLoss()
        }
    }
}
