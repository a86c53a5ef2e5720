/*
 * Inflates the type-selection layout and gathers its list, search, reset, progress and empty-state
 * views into one object. inflate always inflates detached, so the layout root is returned, and
 * attaches it to the parent only on request. Each view is then looked up with requireViewById,
 * which throws if an id is missing, so every property is non-null once the binding is built.
 */
package app.binding2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.google.android.material.textview.MaterialTextView
import com.zoho.sign.sdk.R

/** The type sheet's views (type_selection_layout), as FolderBinding holds the folder sheet's. */
class TypeListBinding(
    val root: View,
    val typeRecyclerView: RecyclerView,
    val typeAddNewBtn: View,
    val typeSearchView: SearchView,
    val typeResetBtn: MaterialTextView,
    val typeProgressBar: CircularProgressIndicator,
    val typeEmptyImg: ShapeableImageView,
    val typeEmptyMessage: MaterialTextView,
) {
    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): TypeListBinding {
            val root = inflater.inflate(R.layout.type_selection_layout, parent, false)
            // If attachToParent is true but parent is null, this is skipped silently and the root
            // stays unattached.
            if (attachToParent) parent?.addView(root)
            // The argument order must match the constructor. typeAddNewBtn is fetched as a plain
            // View, so any view type works there, but only View methods are reachable through it.
            return TypeListBinding(
                root,
                root.requireViewById<RecyclerView>(R.id.type_recycler_view),
                root.requireViewById<View>(R.id.type_add_new_btn),
                root.requireViewById<SearchView>(R.id.type_search_view),
                root.requireViewById<MaterialTextView>(R.id.type_reset_btn),
                root.requireViewById<CircularProgressIndicator>(R.id.type_progress_bar),
                root.requireViewById<ShapeableImageView>(R.id.type_empty_img),
                root.requireViewById<MaterialTextView>(R.id.type_empty_message),
            )
        }
    }
}
