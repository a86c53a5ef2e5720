/*
 * Click listener that dismisses its target. Kind 0 casts the target to AlertDialog and any other
 * kind casts it to PaymentFragment, so a target that doesn't match its kind throws
 * ClassCastException on click.
 */
package app.contract.ui2

import android.app.AlertDialog
import android.view.View
import app.signing.ui.PaymentFragment

class ClickActionListener(
    private val target: View.OnCreateContextMenuListener,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val dialog = target as AlertDialog
                dialog.dismiss()
            }
            else -> {
                val paymentFragment = target as PaymentFragment
                paymentFragment.dismiss()
            }
        }
    }
}
