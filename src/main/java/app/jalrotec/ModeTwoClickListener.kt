/*
 * Switches the view model to mode 2 on click; sibling listeners set modes 0 and 1.
 */
package app.jalrotec

import android.view.View
import com.zoho.sign.sdk.profile.fragments.ZSSDKJalroTecActivity

class ModeTwoClickListener(private val activity: ZSSDKJalroTecActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        val mode = 2
        activity.viewModel.setMode(mode)
    }
}
