/*
 * Runnable given to submitList that, once the folder list is committed, hides the progress and
 * empty-state views and shows the recycler view.
 */
package app.contacts

import android.view.View

class FolderVisibilityUpdater(private val owner: FolderSelectionFragment) : Runnable {
    override fun run() {
        owner.binding?.let {
            it.folderProgressBar.visibility = View.GONE
            it.folderEmptyMessage.visibility = View.GONE
            it.folderRecyclerView.visibility = View.VISIBLE
            it.filterEmptyErrorImg.visibility = View.GONE
        }
    }
}
