package app.dialog3

import android.content.DialogInterface

class EnableOnShowListener(
    private val fragment: InputDialogFragment
) : DialogInterface.OnShowListener {
    /**
     * Sets the initial cancelButton state when shown; whitespace-only text leaves it disabled.
     */
    override fun onShow(dialog: DialogInterface) {
        fragment.binding!!.run {
            cancelButton.isEnabled = inputField.text.toString().trim().isNotEmpty()
        }
    }
}
