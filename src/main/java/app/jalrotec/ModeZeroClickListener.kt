/*
 * Switches the view model to mode 0 on click; sibling listeners set modes 1 and 2.
 */
package app.jalrotec

import android.view.View
import com.zoho.sign.sdk.profile.fragments.ZSSDKJalroTecActivity

class ModeZeroClickListener(private val activity: ZSSDKJalroTecActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        val mode = 0
        activity.viewModel.setMode(mode)
    }
}
