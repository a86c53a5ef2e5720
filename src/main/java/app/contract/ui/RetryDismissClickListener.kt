package app.contract.ui

import android.app.AlertDialog
import android.view.View
import app.resources.AppResources
import app.ui3.UiUtils

/**
 * inputValue must be an AlertDialog or null. A wrong type throws ClassCastException.
 */
internal class RetryDismissClickListener(
    private val inputValue: Any?,
    private val identifier: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (identifier) {
            else -> {
                // A null dialog is skipped without error.
                val alertDialog = inputValue as AlertDialog?
                alertDialog?.dismiss()
            }
        }
    }
}
