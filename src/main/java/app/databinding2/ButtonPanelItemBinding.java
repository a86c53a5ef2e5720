/*
 * Concrete binding for the button panel layout. It has no variables and no expressions, so binding
 * only clears its dirty flag. The constructor maps the layout's views by id into the five public
 * fields, and invalidateAll sets one dirty bit that the next executeBindings clears.
 */
package app.databinding2;

import com.cynovia.view.widgets.ShellConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.databinding.DataBindingComponent;
import com.cynovia.view.widgets.ShellImageView;
import com.cynovia.view.widgets.ShellTextView;

public final class ButtonPanelItemBinding extends ButtonPanelBinding {
    /**
     * Maps each view id to its slot in the array that mapBindings fills; slot 0 is kept for the
     * root layout.
     */
    public static final SparseIntArray viewIds;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        sparseIntArray.put(R.id.title_text, 1);
        viewIds.put(R.id.subtitle_text, 2);
        viewIds.put(R.id.icon_image, 3);
        viewIds.put(R.id.primary_button, 4);
        viewIds.put(R.id.secondary_button, 5);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            long dirtyFlags = 1;
            this.dirtyFlags = dirtyFlags;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object localFieldId, int variableId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object obj) {
        // Accepts any variable id and reports true, without storing the value or touching the
        // flags.
        return true;
    }
    public ButtonPanelItemBinding(DataBindingComponent bindingComponent, View root) {
        // Six slots: the root at 0, plus the five ids in viewIds at 1 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, viewIds));
    }

    private ButtonPanelItemBinding(DataBindingComponent bindingComponent, View root, Object[] mappedViews) {
        this(bindingComponent, root, (ShellTextView) mappedViews[1], (ShellTextView) mappedViews[2], (ShellImageView) mappedViews[3], (Button) mappedViews[4], (Button) mappedViews[5]);
        // -1 marks all bits dirty; invalidateAll then replaces it with bit 1, so
        // hasPendingBindings stays true until the first executeBindings.
        this.dirtyFlags = -1L;
        ((ShellConstraintLayout) mappedViews[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }


    public ButtonPanelItemBinding(DataBindingComponent dataBindingComponent, View view, ShellTextView shellTextView, ShellTextView shellTextView2, ShellImageView shellImageView, Button button, Button button2) {
        super(dataBindingComponent, view, shellTextView, shellTextView2, shellImageView, button, button2);
    }
}
