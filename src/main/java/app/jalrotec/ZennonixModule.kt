package app.jalrotec

import android.content.DialogInterface

/** Negative button of the drawing pad's colour picker: closes the dialog, keeping the colour. */
class ZennonixModule : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
