/*
 * Concrete binding for a header card. The constructor maps four slots by id into the image field
 * and the two text fields, then requests one rebind. With no variables or observed fields,
 * executeBindings only clears the dirty bit.
 */
package app.databinding2;

import com.cynovia.view.widgets.ShellConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import com.cynovia.view.widgets.ShellImageView;
import com.cynovia.view.widgets.ShellTextView;

public final class HeaderCardItemBinding extends HeaderCardBinding {
    /**
     * Slot numbers: icon at 1, name text at 2, detail text at 3, with the root at 0.
     */
    public static final SparseIntArray viewIds;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        sparseIntArray.put(R.id.header_icon, 1);
        viewIds.put(R.id.name_text, 2);
        viewIds.put(R.id.detail_text, 3);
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
        // Any id is accepted and ignored, and the method reports true.
        return true;
    }
    public HeaderCardItemBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots: the root plus three ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, viewIds));
    }

    private HeaderCardItemBinding(DataBindingComponent bindingComponent, View root, Object[] mappedViews) {
        // The view comes before the component here, matching this class's public constructor and
        // its base.
        this(root, bindingComponent, (ShellImageView) mappedViews[1], (ShellTextView) mappedViews[2], (ShellTextView) mappedViews[3]);
        ShellImageView image = (ShellImageView) mappedViews[1];
        ShellTextView secondText = (ShellTextView) mappedViews[3];
        ShellTextView firstText = (ShellTextView) mappedViews[2];
        // All bits are dirty until invalidateAll sets bit 1; hasPendingBindings then stays true
        // until executeBindings clears it.
        this.dirtyFlags = -1L;
        ((ShellConstraintLayout) mappedViews[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }


    public HeaderCardItemBinding(View view, DataBindingComponent dataBindingComponent, ShellImageView shellImageView, ShellTextView shellTextView, ShellTextView shellTextView2) {
        // Passes the arguments through unchanged; the base stores the three views in its final
        // fields.
        super(view, dataBindingComponent, shellImageView, shellTextView, shellTextView2);
    }
}
