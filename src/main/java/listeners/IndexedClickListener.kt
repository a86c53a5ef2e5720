package listeners

import android.view.View
import app.dialog3.CreateOrgFragment

/**
 * The create-organisation dialog's other buttons, told apart by index. 1 is cancel: without an
 * organisation the app cannot go on, so the host activity finishes, as on back.
 */
class IndexedClickListener(private val fragment: CreateOrgFragment, private val index: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (index) {
            1 -> {
                fragment.dismiss()
                fragment.requireActivity().finish()
            }
        }
    }
}
