/*
 * Puts a title string into a text view. setTitle, or setVariable with id 20, stores the string,
 * sets bit 0x1 and requests a rebind. executeBindings writes the text whenever bit 0x1 or the
 * full-refresh bit 0x2 from invalidateAll is set.
 */
package app.ui.binding;

import com.cynovia.view.widgets.ShellConstraintLayout;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.cynovia.view.widgets.ShellTextView;

public final class ItemTitleBindingImpl extends ItemTitleBinding {

    public long dirtyFlags;
    public ItemTitleBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Two slots: 0 is the root layout and 1 is the title view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    private ItemTitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] items16) {
        this(bindingComponent, root, (ShellTextView) items16[1]);
        // Overwritten at once by invalidateAll, which leaves only bit 0x2.
        this.dirtyFlags = -1L;
        this.titleView.setTag(null);
        ((ShellConstraintLayout) items16[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }


    public ItemTitleBindingImpl(DataBindingComponent bindingComponent, View root,
            ShellTextView titleView) {
        super(bindingComponent, root, titleView);
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized(this) {
            // Read and cleared under the lock, so a setTitle during the pass is kept for the next
            // one.
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String title = this.title;
        // Mask 3 matches either bit, so a null title after invalidateAll still reaches setText.
        if ((flags & 3L) != 0L) {
            TextViewBindingAdapter.setText(titleView, title);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return (this.dirtyFlags != 0L);
        }
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int field, Object child, int localFieldId) {
        return false;
    }
    /**
     * Only id 20 is handled; any other id returns false.
     */
    @Override
    public final boolean setVariable(int id, Object value) {
        boolean flag = true;
        if (20 == id) {
            this.setTitle((String) value);
        } else {
            flag = false;
        }
        return flag;
    }

    @Override
    public final void setTitle(String Title) {
        this.title = Title;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(20);
        this.requestRebind();
    }

}
