/*
 * On a click, writes the holder's current adapter position into the fragment's recipient
 * selection, then dismisses the sheet.
 */
package adapters

import android.view.View
import app.signing.ui.RecipientListFragment

class PresenterClickListener(val presenter: RecipientListFragment?, val viewHolder: BindingViewHolder) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        if (presenter != null) {
            // While the holder is unbound, this is RecyclerView.NO_POSITION (-1), and that value
            // is written as it is.
            val position = viewHolder.bindingAdapterPosition
            presenter.viewModel.recipientSelection.value = position
            presenter.dismissSheet()
        }
    }
}
