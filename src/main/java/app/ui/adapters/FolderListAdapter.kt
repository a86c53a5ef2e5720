/*
 * Lists request folders for selection, one row per folder showing its name and a badge on the
 * folder whose id equals selectedFolderId. Clicks go to a FolderClickListener carrying listener,
 * the folder and its adapter position.
 */
package app.ui.adapters

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.contacts.FolderSelectionFragment
import app.ui.FolderClickListener
import app.ui.FolderViewHolder
import com.zoho.sign.sdk.network.domainmodel.DomainRequestFolder

class FolderListAdapter(
    diffCallback: DiffUtil.ItemCallback<DomainRequestFolder>,
) : ListAdapter<DomainRequestFolder, RecyclerView.ViewHolder>(
    diffCallback,
) {

    var listener: FolderSelectionFragment? = null
    /**
     * Must be set through setSelectedId before the first bind, or reading it throws; changing it
     * does not refresh rows already bound.
     */
    lateinit var selectedFolderId: String

    /** The sheet marks its current folder through this. */
    fun setSelectedId(folderId: String) {
        selectedFolderId = folderId
    }

    companion object {
        val folderDiffCallback =
            object : DiffUtil.ItemCallback<DomainRequestFolder>() {

                override fun areContentsTheSame(
                    oldItem: DomainRequestFolder,
                    newItem: DomainRequestFolder,
                ): Boolean {
                    // Only the name is compared, so changes to other fields of a folder do not
                    // trigger a rebind.
                    return oldItem.folderName == newItem.folderName
                }

                override fun areItemsTheSame(
                    oldItem: DomainRequestFolder,
                    newItem: DomainRequestFolder,
                ): Boolean {
                    return oldItem.folderId == newItem.folderId
                }
            }
    }

    override fun getItemViewType(position: Int): Int {
        // Each position gets its own view type, so a holder is only recycled into the position it
        // was created for; onCreateViewHolder ignores the type.
        return position
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return FolderViewHolder(parent)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as FolderViewHolder
        val folder = getItem(position)
        val binding = viewHolder.binding
        binding.titleText.text = folder.folderName
        // Only the currently selected folder shows the check mark
        binding.badgeImage.visibility =
            if (selectedFolderId == folder.folderId) View.VISIBLE else View.GONE
        binding.rootLayout.setOnClickListener(FolderClickListener(listener, folder, position))
    }
}
