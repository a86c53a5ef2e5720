/*
 * Holds the views of one inflated sheet: a CoordinatorLayout root with a button, a RecyclerView
 * and a check box, all required. inflate builds the view tree and attaches it only on request. It
 * then looks the three children up in a fixed order and either returns a binding or throws naming
 * the first child it could not find.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.zoho.sign.sdk.R;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;

public final class CheckableListBinding {
    public final MaterialButton button;
    public final MaterialCheckBox checkBox;
    public final RecyclerView recyclerView;
    /**
     * Root view handed out by getRoot, set from the constructor argument.
     */
    private View root;

    public CheckableListBinding(CoordinatorLayout rootView, MaterialButton button,
                                RecyclerView recyclerView, MaterialCheckBox checkBox
    ) {
        this.root = rootView;
        this.button = button;
        this.recyclerView = recyclerView;
        this.checkBox = checkBox;
    }


    public View getRoot() {
        return root;
    }

    /**
     * Inflates the editor's recipient list sheet (layout zssdk_recipient_list_dialog,
     * RecipientListDialog): the recipients, a "mark as signed" check box and the confirm button.
     */
    public static CheckableListBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View rootView = inflater.inflate(R.layout.zssdk_recipient_list_dialog, parent, false);
        // Inflating detached and adding afterwards gives the same result as attaching during
        // inflation, and a null parent is tolerated whatever attachToParent says.
        if (attachToParent && parent != null) {
            parent.addView(rootView);
        }
        // id always holds the id currently being looked up, so a failed lookup reaches the throw
        // below with that exact view; for example a missing check box reports the check box id's
        // resource name.
        int id = R.id.recipient_list_button;
        MaterialButton button = ViewBindings.findChildViewById(rootView, id);
        if (button != null) {
            id = R.id.recipient_list_items;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView != null) {
                id = R.id.recipient_list_check_box;
                MaterialCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
                if (checkBox != null) {
                    CheckableListBinding binding = new CheckableListBinding((CoordinatorLayout) rootView, button, recyclerView, checkBox);
                    binding.root = rootView;
                    return binding;
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
