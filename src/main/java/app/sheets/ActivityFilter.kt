package app.sheets

import android.view.View

/** The resubmit sheet's cancel (its emailView): closes the sheet and leaves the contract as it is. */
class ActivityFilter(private val sheet: ActionSheet) : View.OnClickListener {
    override fun onClick(v: View?) {
        sheet.dismiss()
    }
}
