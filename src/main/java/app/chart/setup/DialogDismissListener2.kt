/*
 * When the dialog is dismissed, passes the shared dialog reference and the fragment to
 * ContractsFragment.restoreSelection.
 */
package app.chart.setup

import android.app.AlertDialog
import android.content.DialogInterface
import kotlin.jvm.internal.Ref

class DialogDismissListener2(
    private val dialogHolder: Ref.ObjectRef<AlertDialog?>,
    private val fragment: ContractsFragment
) : DialogInterface.OnDismissListener {

    override fun onDismiss(di: DialogInterface?) {
        ContractsFragment.restoreSelection(dialogHolder, fragment)
    }
}
