/*
 * Once the dialog appears, styles both its positive and negative buttons with styleButton, using
 * the phone book activity.
 */
package app.contacts.activity

import android.app.AlertDialog
import android.content.DialogInterface
import com.zoho.counterparties.activity.PhoneBookListActivity
import com.zoho.counterparties.activity.styleButton

class PhoneBookDialogButtonsListener(
    private val dialog: AlertDialog,
    private val activity: PhoneBookListActivity
) : DialogInterface.OnShowListener {

    override fun onShow(dialogInterface: DialogInterface?) {
        val a = activity

        // AlertDialog creates its buttons only when shown, which is why this runs in onShow. The
        // !! throws if the dialog has no positive button, and likewise for the negative one.
        val positive = dialog.getButton(DialogInterface.BUTTON_POSITIVE)!!
        styleButton(positive, a)

        val negative = dialog.getButton(DialogInterface.BUTTON_NEGATIVE)!!
        styleButton(negative, a)
    }
}
