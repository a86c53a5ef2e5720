package app.recipient

import android.view.View
import app.binding2.RecipientFormBinding
import app.jalrotec.SignDialogFragment
import com.zoho.sign.sdk.extension.performPressClick

// Mode 0 presses the authentication field of a recipient form; any other mode calls g(true) on the sign dialog.
class ActionClickListener2(private val target: Any, private val mode: Int) : View.OnClickListener {

    /**
     * The target's type must match the mode; a mismatch throws ClassCastException at the cast.
     */
    override fun onClick(v: View?) {
        when (mode) {
            0 -> {(target as RecipientFormBinding).authenticationEditTV.performPressClick()}
            else -> {(target as SignDialogFragment).g(true)}
        }
    }
}
