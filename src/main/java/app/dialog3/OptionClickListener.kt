/*
 * Hides the keyboard, reports the stored position to the fragment's listener if one is set, and
 * dismisses the dialog in either case.
 */
package app.dialog3

import android.view.View
import com.zoho.sign.sdk.extension.hideKeyboardForFragment

class OptionClickListener(
    private val fragment: InputDialogFragment,
    private val position: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        fragment.hideKeyboardForFragment()
        fragment.listener?.let {
            val positonTag = fragment.tag
            it.onOptionClicked(position)
        }
        fragment.dismiss()
    }
}
