/*
 * Switches the view model to mode 1 on click; sibling listeners set modes 0 and 2.
 */
package app.jalrotec

import android.view.View
import com.zoho.sign.sdk.profile.fragments.ZSSDKJalroTecActivity

class ModeOneClickListener(private val activity: ZSSDKJalroTecActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        val mode = 1
        activity.viewModel.setMode(mode)
    }
}
