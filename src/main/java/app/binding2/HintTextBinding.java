/*
 * Binds a small layout that shows a string variable as a text view's hint. setVariable stores the
 * string under variable id 82 and sets bit 1, and invalidateAll sets bit 2. executeBindings
 * applies the hint when either bit is set.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class HintTextBinding extends LabelBindingBase {
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    /**
     * Every bit is set until the constructor's invalidateAll replaces the value with 2.
     */
    public long dirtyFlags = -1L;

    static {
        viewIdMap.put(2131363615, 2);
    }

    public HintTextBinding(androidx.databinding.DataBindingComponent component, View view) {
        // Three slots: the root layout at 0, the text view at 1 and an id-mapped view at 2.
        this(component, view, mapBindings(component, view, 3, null, viewIdMap));
    }

    private HintTextBinding(androidx.databinding.DataBindingComponent component, View view, Object[] views) {
        super(component, view, (TextView) views[1], (ConstraintLayout) views[0]);
        textView.setTag(null);
        containerLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 2 is the full-refresh bit, kept apart from the variable's bit 1.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int domElement, Object obj, int cursorType) {
        return false;
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        boolean handled = true;
        // Any id other than 82 returns false and leaves the label and flags unchanged.
        if (82 != i) {
            return false;
        }
        // A non-String value throws ClassCastException. Null is stored and later clears the hint.
        this.label = (String) obj;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        // Observers of property 82 are told before the pass is scheduled.
        notifyPropertyChanged(82);
        requestRebind();
        return handled;
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String str = this.label;
        // Mask 3 covers bit 1 and bit 2. For example, after construction the flags are 2, so the
        // hint is set from a null label, and after setVariable it is set again.
        if ((flags & 3) != 0) {
            textView.setHint(str);
        }
    }
}
