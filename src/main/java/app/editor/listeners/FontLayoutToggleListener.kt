/*
 * Toggles the cityLayout section of the form on each click. The keyboard is hidden first, and the
 * avatarImage arrow is swapped to match the new state.
 */
package app.editor.listeners

import android.view.View
import androidx.core.view.isVisible
import app.binding2.SignFormBindingBase
import com.zoho.sign.sdk.R
import com.zoho.sign.sdk.editor.ZSSDKFieldsEditActivity
import com.zoho.sign.sdk.extension.hideKeyboard

internal class FontLayoutToggleListener(
    private val binding: SignFormBindingBase,
    private val activity: ZSSDKFieldsEditActivity
) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.hideKeyboard()
        binding.apply {
            if (cityLayout.isVisible) {
                avatarImage.setImageResource(R.drawable.arrow_ic)
                cityLayout.visibility = View.GONE
            } else {
                // When opening, focus moves to resetButton and the scroll is posted 100 ms later,
                // so it reads cityLayout's top after the visibility change has been laid out.
                avatarImage.setImageResource(R.drawable.up_arrow_ic)
                cityLayout.visibility = View.VISIBLE
                resetButton.requestFocus()
                detailScroll.postDelayed({
                    detailScroll.scrollTo(0, cityLayout.top)
                }, 100)
            }
        }
    }
}
