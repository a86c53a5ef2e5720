/*
 * Handles one of two callbacks, chosen by mode. Mode 0 runs a holder's onClick, and any other mode
 * shows an expiry date on an activity.
 */
package app.coroutines

import com.zoho.sign.sdk.R
import com.zoho.sign.sdk.creator.ZSSDKCreatorActivity
import com.zoho.sign.sdk.extension.formatDate

class DateHandler(val target: Any, val mode: Int) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (mode) {
            // Mode 0 expects target to be a ScreenCallbackHolder and ignores value; a null onClick
            // does nothing.
            0 -> (target as ScreenCallbackHolder).onClick?.invoke()
            else -> {
                // In other modes value must be a non-null Long, since the !! on the next line
                // throws otherwise.
                val date = value as Long?
                val millis: Long = date!!
                val activity = target as ZSSDKCreatorActivity
                // A value of -1 shows the expired text, and any other value is formatted as a
                // date, for example day/month/year.
                activity.binding.expiryDateView.setValueText(
                    if (millis == -1L) activity.getString(R.string.expired_sign_request_settings)
                    else formatDate(date, "dd/MM/yyyy")
                )
            }
        }
    }
}
