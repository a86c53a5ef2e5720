/*
 * Bottom sheet that lists folders from the local database, lets the user filter them, and reports
 * the chosen folder through onFolderSelected before closing. onCreate reads the preselected
 * folder, id, position and flags from the required arguments. onCreateView inflates the layout and
 * builds the binding by hand. onViewCreated wires the adapter, search listener and buttons, and
 * observes the database folder stream through FolderListObserver. The listener classes read and
 * write this fragment's binding, adapter and selection fields and call back into submitFolders,
 * selectFolder and showEmptyState.
 */
package app.contacts

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.SearchView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.map
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.binding2.FolderBinding
import app.contacts.sync.ContactsLoadViewModel
import app.creator.observers.FolderSelectedHandler
import app.creator.observers.ShowNewFolderDialog
import app.dialog3.BaseBottomSheetFragment
import app.database.toDomainFolders
import com.zoho.sign.sdk.R
import app.ui.adapters.FolderListAdapter
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.google.android.material.textview.MaterialTextView
import com.zoho.sign.sdk.extension.getOrDefault
import com.zoho.sign.sdk.network.domainmodel.DomainRequestFolder
import com.zoho.sign.sdk.network.gson

class FolderSelectionFragment : BaseBottomSheetFragment() {
    /**
     * Created in onViewCreated, so it is null before then and callers use safe calls.
     */
    var adapter: FolderListAdapter? = null

    /**
     * Receives the chosen folder from selectFolder just before the sheet dismisses.
     */
    var onFolderSelected: FolderSelectedHandler? = null
    /**
     * Run by CallbackClickListener when the add-folder button is tapped, before the sheet
     * dismisses itself.
     */
    var onDismiss: ShowNewFolderDialog? = null

    /**
     * Assigned in onCreateView only after every required view is found; null before that point.
     */
    var binding: FolderBinding? = null
    /**
     * Scoped to this fragment through ViewModelProvider(this) and created on first access.
     */
    val viewModel: ContactsLoadViewModel by lazy {
        ViewModelProvider(this)[ContactsLoadViewModel::class.java]
    }
    /**
     * -1 means no selection; this value also decides whether the clear button is visible.
     */
    var selectedPosition = -1
    /**
     * String id that defaults to "-1" and is handed to the adapter to mark the selected row.
     */
    var selectedFolderId = "-1"
    var selectedFolder: DomainRequestFolder? = null

    var showAddFolder: Boolean = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // requireArguments throws if the fragment was created without an arguments bundle.
        val arguments = requireArguments()
        // Gson returns null for a null JSON string, which leaves the clear button with no folder
        // to report.
        selectedFolder = gson.fromJson(
            arguments.getString("default_folder"),
            DomainRequestFolder::class.java
        )

        selectedFolderId =
            arguments.getString("extra_selected_folder_id")
                .getOrDefault("-1")

        selectedPosition = arguments.getInt("extra_selected_position_item")

        showAddFolder = arguments.getBoolean("show_new_add_folder")

        (arguments.getBoolean("show_clear_button"))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        val view = inflater.inflate(R.layout.folder_selection_layout, container, false)
        // Looks up every required view; yields the id of the first one that is missing
        val missingId: Int = run {
            val clearButton = ViewBindings.findChildViewById<MaterialTextView>(view, R.id.clear_button)
                ?: return@run R.id.clear_button
            val filterEmptyErrorImg =
                ViewBindings.findChildViewById<ShapeableImageView>(view, R.id.filter_empty_error_img)
                    ?: return@run R.id.filter_empty_error_img
            val folderEmptyMessage =
                ViewBindings.findChildViewById<MaterialTextView>(view, R.id.folder_empty_message)
                    ?: return@run R.id.folder_empty_message
            val folderProgressBar =
                ViewBindings.findChildViewById<CircularProgressIndicator>(view, R.id.folder_progress_bar)
                    ?: return@run R.id.folder_progress_bar
            val folderRecyclerView =
                ViewBindings.findChildViewById<RecyclerView>(view, R.id.folder_recycler_view)
                    ?: return@run R.id.folder_recycler_view
            val folderSearchView =
                ViewBindings.findChildViewById<SearchView>(view, R.id.folder_search_view)
                    ?: return@run R.id.folder_search_view
            // The title is only checked for presence; the binding does not store it.
            ViewBindings.findChildViewById<MaterialTextView>(view, R.id.folder_title)
                ?: return@run R.id.folder_title
            val addFolderButton =
                ViewBindings.findChildViewById<LinearLayout>(view, R.id.add_folder_button)
                    ?: return@run R.id.add_folder_button
            // A layout whose root is not a CoordinatorLayout fails here with ClassCastException.
            val root = view as CoordinatorLayout
            binding = FolderBinding(
                addFolderButton,
                folderSearchView,
                root,
                folderRecyclerView,
                filterEmptyErrorImg,
                folderProgressBar,
                clearButton,
                folderEmptyMessage
            )
            // Returning from onCreateView inside run skips the throw below, so only a missing view
            // reaches it.
            return root
        }
        // getResourceName turns the numeric id into its resource name for the error message.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Built after the binding exists so it can be attached to the recycler view right away.
        adapter = FolderListAdapter(FolderListAdapter.folderDiffCallback)
        adapter?.setSelectedId("-1")
        adapter?.listener = this
        adapter?.setSelectedId(selectedFolderId)
        binding?.folderRecyclerView?.adapter = adapter
        binding?.addFolderButton?.apply {
            // Shown only when the show_new_add_folder argument was true.
            visibility = if (showAddFolder) View.VISIBLE else View.GONE
            setOnClickListener(CallbackClickListener(this@FolderSelectionFragment))
        }
        binding?.folderSearchView?.setOnQueryTextListener(FolderSearchListener(this))
        (viewModel.repository.database.folderDao().observeFolders().map { it.toDomainFolders() }).observe(
            this, FolderListObserver(this)
        )

        // INVISIBLE hides the button but keeps its space when nothing was preselected.
        binding?.clearButton?.visibility =
            if (selectedPosition == -1) View.INVISIBLE else View.VISIBLE
        // Mode 0 makes the listener clear the current selection.
        // ReasonClickListener's mode 0 (out of the build with the editor's credential form it also serves).
        binding?.clearButton?.setOnClickListener {
            // The old row is rebound before the position is reset, while its index is still known.
            adapter?.notifyItemChanged(selectedPosition)
            selectedPosition = -1
            // Reports the preselected folder with position -1 and dismisses; with no preselected
            // folder the sheet stays open.
            selectedFolder?.let { folder -> selectFolder(folder, -1) }
        }
    }

    /**
     * Example: a non-search list of 11 folders shows the search field, and a list of 10 hides it.
     * Search results never change the field's visibility.
     */
    fun submitFolders(searchFolder: ArrayList<DomainRequestFolder>, isSearch: Boolean) {
        val foldersSize = searchFolder.size
        // The search field is only offered for longer folder lists
        if (!isSearch) {
            binding?.folderSearchView?.visibility =
                if (foldersSize > 10) View.VISIBLE else View.GONE
        }
        // The Runnable runs after the adapter commits the list, then reveals the list and hides
        // the progress and empty views.
        adapter?.submitList(searchFolder, FolderVisibilityUpdater(this))
    }

    /**
     * The folder is reported before dismiss(); the clear paths pass position -1.
     */
    fun selectFolder(folder: DomainRequestFolder, position: Int) {
        selectedPosition = position
        onFolderSelected?.invoke(folder)
        dismiss()
    }

    /**
     * Opposite of FolderVisibilityUpdater; once the binding is null it does nothing.
     */
    fun showEmptyState() {
        binding?.let {
            it.folderProgressBar.visibility = View.GONE
            it.folderRecyclerView.visibility = View.GONE
            it.folderEmptyMessage.visibility = View.VISIBLE
            it.filterEmptyErrorImg.visibility = View.VISIBLE
        }
    }
}
