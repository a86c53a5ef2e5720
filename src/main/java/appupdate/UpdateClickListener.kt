/*
 * Dialog button handler that passes the fragment's activity and data to c_2.h and reports
 * UPDATE_CLICKED. It dismisses the fragment except when the option is "3", which keeps a forced
 * prompt on screen.
 */
package appupdate

import android.content.DialogInterface
import com.zoho.zennonix.appupdates.c_2
import com.zoho.zennonix.appupdates.d_2

class UpdateClickListener(val fragment: d_2) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        c_2.h(fragment.requireActivity(), fragment.updateData)
        c_2.i(fragment.updateData.updateId, c_2.a_2.UPDATE_CLICKED)

        if (fragment.updateData.option != "3") {
            fragment.dismiss()
        }
    }
}
