package app.recipient

import android.view.View
import app.binding2.RecipientFormBinding
import com.zoho.sign.sdk.extension.performPressClick

/**
 * mode 0 expects a RecipientFormBinding target; any other type throws ClassCastException.
 */
class MultiClickListener(
    private val target: Any,
    private val mode: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (mode) {
            0 -> (target as RecipientFormBinding).recipientCountryCode.performPressClick()
        }
    }
}
