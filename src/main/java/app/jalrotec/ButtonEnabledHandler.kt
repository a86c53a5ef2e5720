/*
 * Enables or disables the clear-pad icon, and dims it to 40% opacity while it cannot be clicked.
 */
package app.jalrotec

import com.zoho.sign.sdk.profile.fragments.ZSSDKJalroTecActivity

class ButtonEnabledHandler(private val activity: ZSSDKJalroTecActivity) : (Boolean) -> Unit {
    override fun invoke(enabled: Boolean) {
        val iconView = activity.binding.signatureView.clearPad
        iconView.isClickable = enabled
        iconView.alpha = if (enabled) 1f else .4f
    }
}
