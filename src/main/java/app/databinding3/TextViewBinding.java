package app.databinding3;

import android.view.View;

import com.cynovia.view.widgets.ShellTextView;

public final class TextViewBinding extends AbstractTextViewBinding {
    public long dirtyFlags;

    public TextViewBinding(b2.e_2 attributeBindingComponent, View view,
                           ShellTextView shellTextView) {
        super(attributeBindingComponent, view, shellTextView);
    }

    @Override
    public final void e() {
        long j;
        synchronized (this) {
            // Copying and clearing under one lock keeps a change that arrives during the write for
            // the next pass.
            j = dirtyFlags;
            dirtyFlags = 0L;
        }
        String str = text;
        // Mask 3 covers bit 1 (text set through u()) and bit 2 (full rebind from k()).
        if ((j & 3L) != 0) {
            c2.d_2.a(textView, str);
        }
    }

    @Override
    public final boolean i() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void k() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        p();
    }

    /**
     * Only variable id 20 is accepted, and other ids return false. A non-String value throws
     * ClassCastException at the cast.
     */
    @Override
    public final boolean u(int variableId, Object variable) {
        boolean localvariable = false;
        if (20 == variableId) {
            this.text = (String) variable;
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            notifyPropertyChanged(20);
            p();
            localvariable = true;
        }
        return localvariable;
    }

    @Override
    public final boolean n(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
