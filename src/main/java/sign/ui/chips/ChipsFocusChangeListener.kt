/*
 * When the chips view loses focus, appends a comma if any text follows chipEnd.
 */
package sign.ui.chips

import android.view.View
import com.zoho.sign.sdk.views.ZSSDKChipsView

class ChipsFocusChangeListener(val chipsView:ZSSDKChipsView) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        if(!hasFocus) {
            val start = chipsView.chipEnd
            // When chipEnd equals the text length, nothing is appended.
            if(start<chipsView.text.length)
                chipsView.text.append(',')

        }
    }

}
