/*
 * On the keyboard Done action, moves the chips view's cursor to the end and appends a comma. The
 * action counts as handled only for Done.
 */
package sign.ui.chips

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.zoho.sign.sdk.views.ZSSDKChipsView

class ChipsEditorActionListener(val chipsView:ZSSDKChipsView) : TextView.OnEditorActionListener{
    override fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        var hasChanged:Boolean = false

        if (actionId == EditorInfo.IME_ACTION_DONE) {
            hasChanged = true
            chipsView.setSelection(chipsView.text.length)
            chipsView.text.append(',')
        }
        // Returning false for any other action leaves it to the default handling.
        return hasChanged
    }

}
