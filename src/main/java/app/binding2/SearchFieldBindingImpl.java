/*
 * Fills SearchFieldBinding's three views from a four-slot bindings array. It keeps pending-binding
 * flags with no data behind them, since the layout binds no variables.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;

import androidx.databinding.DataBindingComponent;

public final class SearchFieldBindingImpl extends SearchFieldBinding {
  public static final SparseIntArray VIEW_IDS = new SparseIntArray();
  public long mDirtyFlags;

  // View ids mapped to their binding indices
  static {
    // Slot 2 becomes searchInput and slot 3 becomes resultsList. Slot 1 is mapped but never read,
    // and rootLayout comes from slot 0.
    VIEW_IDS.put(2131362396, 1);
    VIEW_IDS.put(2131362395, 2);
    VIEW_IDS.put(2131362829, 3);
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
    // Any id is accepted and ignored, since there are no variables.
    return true;
  }
    public SearchFieldBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, VIEW_IDS));
    }

    private SearchFieldBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        this(bindingComponent, root, (TextInputEditText) bindings[2], (RecyclerView) bindings[3], (ConstraintLayout) bindings[0]);
        // All bits are set until invalidateAll narrows them to 0x1 and requests the first pass.
        this.mDirtyFlags = -1L;
        // Cleared through the field, which holds slot 0.
        this.rootLayout.setTag(null);
        // Registers the binding on the root under a fixed tag key rather than through setRootTag.
        root.setTag(2131362427, this);
        invalidateAll();
    }


  public SearchFieldBindingImpl(DataBindingComponent bindingComponent, View root,
      TextInputEditText searchInput, RecyclerView resultsList, ConstraintLayout rootLayout) {
    super(bindingComponent, root, searchInput, resultsList, rootLayout);
  }
}
