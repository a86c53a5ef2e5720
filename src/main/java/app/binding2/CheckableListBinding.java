package app.binding2;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;

/**
 * Plain holder with no inflate method. The caller must supply the button, list and checkbox
 * already found.
 */
public final class CheckableListBinding {
    public final MaterialButton button;
    public final MaterialCheckBox checkBox;
    public final RecyclerView recyclerView;

    public CheckableListBinding(CoordinatorLayout rootView, MaterialButton button,
                                RecyclerView recyclerView, MaterialCheckBox checkBox
    ) {
        this.button = button;
        this.recyclerView = recyclerView;
        this.checkBox = checkBox;
    }

}
