/*
 * A data binding for a progress item layout that keeps no view fields and no variables. It maps
 * the layout's views, clears the root's tag and marks a first, empty binding pass. The dirty flags
 * only record whether a pass is pending.
 */
package app.binding2;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;

public final class ProgressItemBinding extends BaseDataBinding {
  public static final SparseIntArray VIEW_IDS = new SparseIntArray();
  public long mDirtyFlags;

  // View ids mapped to their binding indices
  static {
    // Two view ids fill slots 1 and 2 of a three-slot bindings array. Neither slot is read
    // afterwards.
    VIEW_IDS.put(2131363251, 1);
    VIEW_IDS.put(2131363250, 2);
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
    // There are no variables, so any id is accepted and ignored.
    return true;
  }
    public ProgressItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, VIEW_IDS));
    }

    private ProgressItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Chains to the public constructor with zero observable local fields.
        this(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // The binding is created with the bindingComponent, the root and 0. Only the root from slot 0
        // is touched.
        invalidateAll();
    }


  public ProgressItemBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }
}
