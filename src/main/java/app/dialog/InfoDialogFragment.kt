package app.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

/**
 * Shows dialogData's title and message with a single button that closes the dialog. The text is
 * set on the instance before show; the arguments bundle stays empty.
 */
class InfoDialogFragment : DialogFragment() {

    var dialogData: DialogData? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val data = dialogData
        val builder = AlertDialog.Builder(requireContext())
        if (data != null) {
            builder.setTitle(data.title)
            builder.setMessage(data.message)
        }
        builder.setPositiveButton(android.R.string.ok) { dialog, _ -> dialog.dismiss() }
        return builder.create()
    }
}
