package app.binding2

import android.widget.LinearLayout
import androidx.appcompat.widget.SearchView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.google.android.material.textview.MaterialTextView

/** The folder sheet's views (folder_selection_layout), looked up by FolderSelectionFragment. */
class FolderBinding(
    val addFolderButton: LinearLayout,
    val folderSearchView: SearchView,
    val root: CoordinatorLayout,
    val folderRecyclerView: RecyclerView,
    val filterEmptyErrorImg: ShapeableImageView,
    val folderProgressBar: CircularProgressIndicator,
    val clearButton: MaterialTextView,
    val folderEmptyMessage: MaterialTextView,
)
