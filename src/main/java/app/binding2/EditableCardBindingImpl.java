/*
 * Fills EditableCardBinding's five view fields from a six-slot bindings array. It keeps the
 * standard pending-binding flags, which carry no data because the layout binds no variables.
 * Construction maps the views, clears the root's tag, registers the binding on the root and
 * schedules a first, empty pass.
 */
package app.binding2;

import androidx.constraintlayout.widget.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;

import androidx.databinding.DataBindingComponent;

public final class EditableCardBindingImpl extends EditableCardBinding {
  public static final SparseIntArray VIEW_IDS = new SparseIntArray();
  public long mDirtyFlags;

  // View ids mapped to their binding indices
  static {
    // Each id maps to the slot that becomes one field, in field order: slot 1 imageView, 2
    // inputField, 3 titleText, 4 leadingImage, 5 trailingImage. Slot 0 is the root
    // ConstraintLayout.
    VIEW_IDS.put(2131362570, 1);
    VIEW_IDS.put(2131363785, 2);
    VIEW_IDS.put(2131363786, 3);
    VIEW_IDS.put(2131363787, 4);
    VIEW_IDS.put(2131363788, 5);
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    // There are no variables, so every id is accepted and nothing is stored.
    return true;
  }
    public EditableCardBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, VIEW_IDS));
    }

    private EditableCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the slot order above. A view of another type in any slot throws
        // ClassCastException.
        this(bindingComponent, root, (ShapeableImageView) bindings[1], (TextInputEditText) bindings[2], (MaterialTextView) bindings[3], (ShapeableImageView) bindings[4], (ShapeableImageView) bindings[5]);
        // All bits are set until invalidateAll narrows them to 0x1.
        this.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }


  public EditableCardBindingImpl(DataBindingComponent bindingComponent, View root,
      ShapeableImageView imageView, TextInputEditText inputField, MaterialTextView titleText,
      ShapeableImageView leadingImage, ShapeableImageView trailingImage) {
    super(bindingComponent, root, imageView, inputField, titleText, leadingImage, trailingImage);
  }
}
