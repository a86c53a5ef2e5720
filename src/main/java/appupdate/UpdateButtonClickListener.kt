/*
 * View click handler for an update button: passes the fragment's activity and update data to c_2.h
 * and reports UPDATE_CLICKED. It then dismisses the given AlertDialog unless the option is "3", so
 * a forced prompt stays visible.
 */
package appupdate

import android.view.View
import androidx.appcompat.app.AlertDialog
import com.zoho.zennonix.appupdates.c_2
import com.zoho.zennonix.appupdates.d_2

class UpdateButtonClickListener(val fragment: d_2, val builder: AlertDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        c_2.h(fragment.requireActivity(), fragment.updateData)
        c_2.i(fragment.updateData.updateId, c_2.a_2.UPDATE_CLICKED)

        if (fragment.updateData.option != "3") {
            builder.dismiss()
        }
    }
}
