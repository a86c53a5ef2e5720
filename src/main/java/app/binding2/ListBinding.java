/*
 * Inflates the list picker layout and binds its RecyclerView and a TextView, exposing the inflated
 * root through getRoot. inflate does the lookups in order and throws with the first missing ID's
 * resource name.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.zoho.sign.sdk.R;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class ListBinding {
    public final RecyclerView recyclerView;
    public final TextView emptyText;
    /**
     * Set only by inflate after construction, because the constructor does not store its rootView
     * argument.
     */
    private View root;

    public ListBinding(@androidx.annotation.NonNull ConstraintLayout rootView, @androidx.annotation.NonNull RecyclerView recyclerView, @androidx.annotation.NonNull TextView emptyView) {
        this.recyclerView = recyclerView;
        this.emptyText = emptyView;
    }

    public View getRoot() {
        return root;
    }

    /** Inflates the option picker (layout zssdk_list_picker, ListPickerDialog): a title over the options. */
    public static ListBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching and then adds the view by hand, which gives the same result
        // as passing attachToParent to the inflater.
        View rootView = inflater.inflate(R.layout.zssdk_list_picker, parent, false);
        // A null parent skips attaching even when attachToParent is true.
        if (attachToParent && parent != null) {
            parent.addView(rootView);
        }
        int id = R.id.list_picker_items;
        RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
        if (recyclerView != null) {
            id = R.id.list_picker_title;
            TextView emptyText = ViewBindings.findChildViewById(rootView, id);
            if (emptyText != null) {
                // The TextView stored as emptyText is the one found by list_picker_title.
                ListBinding binding = new ListBinding((ConstraintLayout) rootView, recyclerView, emptyText);
                binding.root = rootView;
                return binding;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
