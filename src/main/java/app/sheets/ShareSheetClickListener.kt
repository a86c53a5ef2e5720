package app.sheets

import android.view.View

/**
 * The review summary sheet's action text: closes the sheet.
 */
class ShareSheetClickListener(private val sheet: ShareSheet) : View.OnClickListener {
    override fun onClick(v: View?) {
        sheet.dismiss()
    }
}
