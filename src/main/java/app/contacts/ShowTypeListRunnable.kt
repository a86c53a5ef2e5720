/*
 * Switches the type list to its loaded look, hiding the progress and empty-state views and showing
 * the recycler; it does nothing without a binding.
 */
package app.contacts

import android.view.View

class ShowTypeListRunnable(private val fragment: TypeSelectionFragment) : Runnable {
    override fun run() {
        fragment.binding?.let {
            it.typeProgressBar.visibility = View.GONE
            it.typeEmptyImg.visibility = View.GONE
            it.typeEmptyMessage.visibility = View.GONE
            it.typeRecyclerView.visibility = View.VISIBLE
        }
    }
}
