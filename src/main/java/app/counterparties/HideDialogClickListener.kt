/*
 * Hides the dialog rather than dismissing it. It then passes false through k to isFiltering for
 * the modify button, or to canEdit for the add participant button, matching on the button's text.
 */
package app.counterparties

import android.app.AlertDialog
import android.view.View

class HideDialogClickListener(
    private val dialog: AlertDialog, private val buttonText: String, private val fragment: FeaturePlanFragment
) : View.OnClickListener {
    override fun onClick(view: View) {
        dialog.hide()
        if (buttonText == fragment.getString(R.string.modify)) {
            fragment.getViewModel()?.isFiltering?.k(false)
        } else if (buttonText == fragment.getString(R.string.add_participant)) {
            fragment.getViewModel()?.canEdit?.k(false)
        }
    }
}
