package app.dialog3

import android.content.DialogInterface

/**
 * Negative-button handler for ConfirmDialogFragment; clicking has no side effect here.
 */
class CancelClickListener(
    private val dialogFragment: ConfirmDialogFragment,
    requestCode: Int,
) : DialogInterface.OnClickListener {
    override fun onClick(
        dialog: DialogInterface?,
        which: Int,
    ) {
        // Nothing to do; the dialog closes itself.
    }
}
