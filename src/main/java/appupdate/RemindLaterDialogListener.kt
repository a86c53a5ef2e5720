/*
 * On a dialog button press, calls c_2.j(), reports REMIND_LATER_CLICKED with the fragment's update
 * id through c_2.i, and dismisses the fragment.
 */
package appupdate

import android.content.DialogInterface
import com.zoho.zennonix.appupdates.c_2
import com.zoho.zennonix.appupdates.d_2

class RemindLaterDialogListener(val fragment: d_2) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        c_2.j()
        c_2.i(fragment.updateData.updateId, c_2.a_2.REMIND_LATER_CLICKED)
        fragment.dismiss()
    }
}
