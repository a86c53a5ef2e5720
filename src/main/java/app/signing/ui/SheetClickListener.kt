package app.signing.ui

import android.view.View

/**
 * Forwards clicks on a sheet view button to the sheet.
 */
class SheetClickListener(private val sheet: EMudhraDialog) : View.OnClickListener {
    /**
     * The clicked view is never read, so a null view changes nothing.
     */
    override fun onClick(view: View?) {
        sheet.dismiss()
    }
}
