/*
 * Assigns ImageFieldBinding's three views from a four-slot bindings array. It tracks only whether
 * a binding pass is pending, because the row binds no variables, so executeBindings just clears
 * the flags.
 */
package app.binding2;

import androidx.constraintlayout.widget.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputEditText;

import androidx.databinding.DataBindingComponent;

public final class ImageFieldBindingImpl extends ImageFieldBinding {
  public static final SparseIntArray VIEW_IDS = new SparseIntArray();
  public long mDirtyFlags;

  // View ids mapped to their binding indices
  static {
    // Slots are taken in reverse of field order: slot 1 becomes trailingImage, slot 2 inputField
    // and slot 3 imageView. Slot 0 is the root ConstraintLayout.
    VIEW_IDS.put(2131363885, 1);
    VIEW_IDS.put(2131363884, 2);
    VIEW_IDS.put(2131363883, 3);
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
    // There are no variables, so every id is accepted and ignored.
    return true;
  }
    public ImageFieldBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, VIEW_IDS));
    }

    private ImageFieldBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Any change to the id map must keep these slot indices in step.
        this(bindingComponent, root, (ShapeableImageView) bindings[3], (TextInputEditText) bindings[2], (ShapeableImageView) bindings[1]);
        // All bits are set, then invalidateAll narrows them to 0x1 and requests the first pass.
        this.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }


  public ImageFieldBindingImpl(DataBindingComponent bindingComponent, View root,
      ShapeableImageView imageView, TextInputEditText inputField, ShapeableImageView trailingImage) {
    super(bindingComponent, root, imageView, inputField, trailingImage);
  }
}
