/*
 * Handles an observed value in one of two ways, chosen by type. With 0, args is a
 * SignatureFragment and the value an ErrorScreenDataHolder. With 1, args is an AlertDialog and the
 * value a Boolean. Any other type does nothing.
 */
package app.contract.ui2

import android.app.AlertDialog
import android.view.View
import android.widget.Toast
import com.zoho.common.model.errorscreen.ErrorScreenDataHolder

internal class ErrorStateHandler(
    val args: View.OnCreateContextMenuListener,
    private val type: Int
) : (Any?) -> Unit {
    override operator fun invoke(value: Any?) {
        when (type) {
            0 -> {
                val holder = value as ErrorScreenDataHolder
                if (!holder.showScreen) {
                    val message = holder.errorDetails?.errorMessage
                    val fragment = args as SignatureFragment
                    // A null message never matches here. So the long toast with resource
                    // 2131952878 appears only when the error screen is hidden and the message
                    // equals resource 2131952879, ignoring case.
                    if (message.equals(fragment.getString(2131952879), ignoreCase = true)) {
                        val string = fragment.getString(2131952878)
                        Toast.makeText(
                            fragment.requireContext(),
                            string, 1
                        ).show()
                    }
                }
                return
            }

            1 -> {
                val show = value as Boolean
                val dialog = args as AlertDialog
                if (show) {
                    // The dialog is made non-cancelable before it is shown.
                    dialog.setCancelable(false)
                    dialog.show()
                } else {
                    dialog.dismiss()
                }
                return
            }
        }
    }
}
