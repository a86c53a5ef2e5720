package app.contract.ui

import android.app.AlertDialog
import android.view.View
import app.jalrotec.JalroTecDialog

class ClickActionListener(val target: View.OnCreateContextMenuListener?, val kind: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        // kind picks the cast: 0 StringCallback, 1 AlertDialog, anything else JalroTecDialog. A
        // target of another type throws ClassCastException.
        when (kind) {
            0 -> {
                val listener = target as StringCallback
                listener.handleClick()
            }

            1 -> {
                // A null target is tolerated here only.
                val dialog = target as AlertDialog?
                dialog?.dismiss()
            }

            else -> {
                val listener = target as JalroTecDialog
                listener.handleAction(1)
            }
        }
    }
}
