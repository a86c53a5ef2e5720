/*
 * Styles an AlertDialog's positive and negative buttons through styleButton once the dialog is
 * shown. The phone book activity supplies the context.
 */
package app.contacts.activity

import android.app.AlertDialog
import android.content.DialogInterface
import com.zoho.counterparties.activity.PhoneBookListActivity
import com.zoho.counterparties.activity.styleButton

class PhoneBookDialogShowListener(
    private val dialog: AlertDialog,
    private val activity: PhoneBookListActivity
) : DialogInterface.OnShowListener {

    /**
     * Buttons exist only after the dialog is shown. The dialog must have both a positive and a
     * negative button, or the !! calls throw.
     */
    override fun onShow(dialogInterface: DialogInterface?) {
        val a = activity

        // 1) Positive button
        val positive = dialog.getButton(DialogInterface.BUTTON_POSITIVE)!!
        styleButton(positive, a)

        // 2) Negative button
        val negative = dialog.getButton(DialogInterface.BUTTON_NEGATIVE)!!
        styleButton(negative, a)
    }
}
