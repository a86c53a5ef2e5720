/*
 * Binding with no variables for a layout that is a single ShellTextView. The public two-argument
 * constructor maps one slot with no id table and uses it as the text view. It then clears that
 * view's tag, tags the root and requests a first rebind; executeBindings only clears mDirtyFlags.
 */
package app.databinding2;

import android.view.View;

import com.cynovia.view.widgets.ShellTextView;

public final class TextViewBindingImpl extends TextViewBinding {
    public long mDirtyFlags;

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 1 marks a pending pass until executeBindings resets it to 0.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // Any id returns true, and the value is ignored.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * The layout's only slot is its root, which is itself the text view.
     */
    public TextViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, (ShellTextView) mapBindings(bindingComponent, root, 1, null, null)[0]);
        // The -1 is replaced by 1 in invalidateAll at the end of this constructor.
        this.mDirtyFlags = -1L;
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public TextViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, ShellTextView textView) {
        super(bindingComponent, root, textView);
    }
}
