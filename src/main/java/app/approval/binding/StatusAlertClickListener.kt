package app.approval.binding

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import app.quavenor.DeclinedSignFragment

class StatusAlertClickListener(
    val message: String?,
    val fragmentManager: FragmentManager?,
    val signDeclined: Boolean?,
    val declinedMessage: String?
) : View.OnClickListener {
    /*
    * Shows a [DeclinedSignFragment] once both the message and the fragment manager are set.
    * The status message, the declined message and the sign-declined flag are passed
    * to the dialog via a [Bundle].
    *
    * @param view The view that was clicked.
    * */

    override fun onClick(view: View?) {
        // Nothing is shown unless both message and fragmentManager are non-null. A null
        // declinedMessage is still passed on, and a null signDeclined is sent as false.
        message?.let { message ->
            fragmentManager?.let { fragmentManager ->

                val dialog = DeclinedSignFragment()

                val bundle =
                    Bundle().apply {
                        putString("STATUS_MESSAGE", message)
                        putString("DECLINED_MESSAGE", declinedMessage)
                        putBoolean("SIGN_DECLINED", signDeclined ?: false)
                    }

                dialog.arguments = bundle
                // Each click builds a new dialog with fresh arguments, so one listener can show it
                // again.
                dialog.show(fragmentManager, "ComposeAlertDialogFragment")
            }
        }
    }
}
