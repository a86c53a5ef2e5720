/*
 * Concrete SingleTextBinding that writes the label string into labelView. setLabel stores the
 * value, sets dirty bit 1, notifies property 53 and requests a rebind; executeBindings takes and
 * clears the bits under the lock and sets the text when bit 1 or bit 2 is set, where bit 2 comes
 * from invalidateAll.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.cynovia.view.widgets.ShellTextView;

public final class TitleTextBinding extends SingleTextBinding {

    public long dirtyFlags;

    /**
     * Maps the layout's two views: 0 the root and 1 the text.
     */
    public TitleTextBinding(DataBindingComponent c, View v) {
        this(c, v, mapBindings(c, v, 2, null, null));
    }

    private TitleTextBinding(DataBindingComponent c, View v, Object[] bindings) {
        this(c, v, (ShellTextView) bindings[1]);
        // Every bit set until invalidateAll just below narrows it to 2, which still triggers the
        // label write on the first pass.
        this.dirtyFlags = -1L;
        ((View) bindings[0]).setTag(null);
        this.labelView.setTag(null);
        setRootTag(v);
        invalidateAll();
    }

    public TitleTextBinding(DataBindingComponent c, View v, ShellTextView tvTxt) {
        super(c, v, tvTxt);
    }

    @Override
    public final boolean setVariable(int i, Object o) {
        boolean b;
        // Only property id 53 is handled; any other id returns false and the label is left
        // untouched.
        if (53 == i) {
            setLabel((String) o);
            b = true;
        } else {
            b = false;
        }
        return b;
    }

    @Override
    public final boolean onFieldChange(int i, Object o, int i2) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String label = this.label;
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.labelView, label);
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
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final void setLabel(String value) {
        this.label = value;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }
}
