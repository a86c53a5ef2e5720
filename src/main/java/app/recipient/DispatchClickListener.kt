package app.recipient

import android.view.View
import com.zoho.sign.sdk.profile.fragments.ZSSDKJalroTecActivity

/**
 * mode 0 expects a ShowCountryCodePickerAction; any other mode expects ZSSDKJalroTecActivity.
 */
class DispatchClickListener(
    private val target: Any,
    private val mode: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when(mode) {
            0 -> (target as ShowCountryCodePickerAction).invoke()

            else -> (target as ZSSDKJalroTecActivity).onBackPressedDispatcher.onBackPressed()
        }
    }
}
