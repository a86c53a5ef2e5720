/*
 * Dialog button handler: calls c_2.g(), reports IGNORE_CLICKED with the fragment's update id
 * through c_2.i, then dismisses the fragment.
 */
package appupdate

import android.content.DialogInterface
import com.zoho.zennonix.appupdates.c_2
import com.zoho.zennonix.appupdates.d_2

class IgnoreClickListener(val fragment: d_2) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        c_2.g()
        c_2.i(fragment.updateData.updateId, c_2.a_2.IGNORE_CLICKED)
        fragment.dismiss()
    }
}
