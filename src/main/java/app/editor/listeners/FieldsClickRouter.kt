/*
 * Routes a click by its type code: 0 sets the fields edit view model's maximum field length to 3,
 * and any other code delivers the chip filter's selected items and closes the filter. The target
 * must match the code, or its cast throws.
 */
package app.editor.listeners

import android.view.View
import app.filter.ChipFilterFragment
import app.ui3.UiUtils
import com.zoho.sign.sdk.editor.ZSSDKFieldsEditActivity

class FieldsClickRouter(private val target: Any, private val type: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when(type) {
            0 -> {
                (target as ZSSDKFieldsEditActivity).viewModel.setMaxFieldLength(3)
            }
            else -> {
                // Passes the selected items to the listener, hides the keyboard and closes the filter.
                val fragment = target as ChipFilterFragment
                val items = fragment.fullScreenItems
                // With no items held, the click does nothing.
                if (items != null) {
                    fragment.listener?.onItemsSelected(fragment.selectionKey, items)
                    UiUtils.hideKeyboard(fragment)
                    fragment.listener?.hideFilterFragment()
                }
            }
        }
    }
}
