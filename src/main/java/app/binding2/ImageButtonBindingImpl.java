/*
 * Binds the text variable onto the label of an image-button layout. setVariable routes id 175 to
 * setText, which stores the string, sets dirty bit 1 and requests a rebind. executeBindings
 * snapshots and clears the bits, then copies text to the label when bit 1 or the full-refresh bit
 * 2 is set.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;

public final class ImageButtonBindingImpl extends ImageButtonBinding  {

    public static final SparseIntArray VIEW_INDEXES;

    /**
     * Bit 1 means text changed and bit 2 means everything needs binding. Guarded by this object's
     * lock.
     */
    public long dirtyFlags;

    static {
        VIEW_INDEXES = new SparseIntArray();
        VIEW_INDEXES.put(R.id.guideline, 2);
        VIEW_INDEXES.put(R.id.imageGuide, 3);
        VIEW_INDEXES.put(R.id.topMargin, 4);
        VIEW_INDEXES.put(R.id.highlight, 5);
    }
    public ImageButtonBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Six slots: tagged views fill slots 0 and 1, and VIEW_INDEXES places four more views by
        // id in slots 2 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, VIEW_INDEXES));
    }

    private ImageButtonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        this(bindingComponent, root, (ShapeableImageView) bindings[2], (MaterialButton) bindings[4], (MaterialTextView) bindings[1], (ConstraintLayout) bindings[0]);
        this.dirtyFlags = -1L;
        this.label.setTag(null);
        this.rootLayout.setTag(null);
        // Stores this binding on the root under a keyed tag, in place of setRootTag.
        root.setTag(2131362427, this);
        invalidateAll();
    }


    public ImageButtonBindingImpl(DataBindingComponent bindingComponent, View root,
                                  ShapeableImageView imageView, MaterialButton button,
                                  MaterialTextView label, ConstraintLayout rootLayout) {
        super(bindingComponent, root,imageView,button,label,rootLayout);
    }
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 2 alone is enough for a full bind, since 2 & 3 is non-zero. The label gets the
            // current text even if setText was never called, in which case the text is null.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // A value that is not a String throws ClassCastException. Null passes the cast and is
        // stored.
        if (175 == variableId) {
            setText((String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setText(String text) {
        this.text = text;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(175);
        requestRebind();
    }



    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String text = this.text;
        if ((dirtyFlags & 3L) != 0) {
            // TextViewBindingAdapter leaves the label alone when it already shows equal text.
            TextViewBindingAdapter.setText(this.label, text);
        }
    }



    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }





}
