/*
 * Dismisses the dialog, then uses the button's text to pick a follow-up: the modify text opens the
 * invite dialog, and the add participant text opens the add sheet and sets canEdit to false.
 */
package app.counterparties

import android.app.AlertDialog
import android.view.View
import androidx.lifecycle.MutableLiveData

class DismissDialogClickListener(
    private val dialog: AlertDialog, private val buttonText: String, private val fragment: FeaturePlanFragment
) : View.OnClickListener {
    override fun onClick(view: View) {
        dialog.dismiss()
        // The match is against localized strings, so any other button text only dismisses the
        // dialog.
        if (buttonText == fragment.getString(R.string.modify)) {
            fragment.showInviteDialog()
            // For modify, the existing isFiltering receives false.
            fragment.getViewModel()?.isFiltering?.setValue(false)
        } else if (buttonText == fragment.getString(R.string.add_participant)) {
            fragment.showAddSheet()
            fragment.getViewModel()?.canEdit?.setValue(false)
        }
    }
}
