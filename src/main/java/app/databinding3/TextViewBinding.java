/*
 * Binds a layout holding one text view to the string variable text. setVariable stores the string
 * and sets a dirty bit. executeBindings writes the string into the text view when that bit or the
 * full-invalidation bit is set. No field is observed.
 */
package app.databinding3;

import com.cynovia.view.widgets.ShellConstraintLayout;
import androidx.databinding.DataBindingComponent;

import android.view.View;

import com.cynovia.view.widgets.ShellTextView;

public final class TextViewBinding extends AbstractTextViewBinding {
    public long dirtyFlags;
    public TextViewBinding(DataBindingComponent bindingComponent, View root) {
        // Two slots, the root and the text view, both located by binding tags, since there is
        // neither an include table nor an id map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    private TextViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        this(bindingComponent, root, (ShellTextView) bindings[1]);
        ShellTextView textView = (ShellTextView) bindings[1];
        // Starts with every bit set; invalidateAll below then replaces this with 2.
        this.dirtyFlags = -1L;
        this.textView.setTag(null);
        ((ShellConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }


    public TextViewBinding(androidx.databinding.DataBindingComponent attributeBindingComponent, View view,
                           ShellTextView shellTextView) {
        super(attributeBindingComponent, view, shellTextView);
    }

    @Override
    public final void executeBindings() {
        long j;
        synchronized (this) {
            j = dirtyFlags;
            dirtyFlags = 0L;
        }
        String str = text;
        // Mask 3 covers bit 1 (new text) and bit 2 (full invalidation). Example: after
        // setVariable(20, s), flags is 1 and 1 & 3 is nonzero, so s is written to the view; a null
        // text is passed on as null.
        if ((j & 3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(textView, str);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 2 marks full invalidation, so the next pass writes the text again even if it
            // never changed.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean localvariable = false;
        // Only variable id 20 is handled; any other id returns false.
        if (20 == variableId) {
            this.text = (String) variable;
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            notifyPropertyChanged(20);
            requestRebind();
            localvariable = true;
        }
        return localvariable;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
