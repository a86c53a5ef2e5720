/*
 * Binds the mtext string held by LabelRowBinding to labelView. setText stores the string, sets bit
 * 1, notifies property 169 and schedules a rebind, while invalidateAll sets bit 2. executeBindings
 * writes the text whenever either bit is set, so a null text is passed through as well.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.cynovia.view.widgets.ShellTextView;

public final class TitleRowBinding
extends LabelRowBinding {
    /**
     * One key maps to slot 2 of the three-slot array; slot 1 is the label view and slot 0 a plain
     * View whose tag is cleared.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long dirtyFlags;

    static {
        TitleRowBinding.sViewsWithIds.put(2131362513, 2);
    }

    public TitleRowBinding(DataBindingComponent dataBindingComponent, View view, ShellTextView labelView) {
        super(dataBindingComponent, view, labelView);
    }

    public TitleRowBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private TitleRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        this(bindingComponent, root, (ShellTextView) bindings[1]);
        // -1 marks everything dirty until invalidateAll below replaces it with 2.
        this.dirtyFlags = -1L;
        ((View) bindings[0]).setTag(null);
        ((ShellTextView) bindings[1]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long l;
        synchronized (this) {
            l = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String text = this.mtext;
        // Mask 3 covers bit 1 from setText and bit 2 from invalidateAll; with neither set, the
        // label keeps its current text.
        if ((l & 3L) != 0L) {
            TextViewBindingAdapter.setText(this.labelView, text);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object object) {
        // Only variable id 169 is accepted; a non-String object makes the cast throw
        // ClassCastException.
        if (169 == variableId) {
            this.setText((String)object);
            return true;
        }
        return false;
    }

    @Override
    public final void setText(String text) {
        this.mtext = text;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(169);
        this.requestRebind();
    }
}
