/*
 * Binds a content panel layout and passes its top LinearLayout (slot 0) to ContainerBinding2's
 * constructor as the container. The layout has no variables or expressions, so the dirty flags
 * only track whether a binding pass is pending, and executeBindings just clears them.
 */
package app.binding2;

import android.widget.LinearLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import app.databinding.ContainerBinding2;

import androidx.databinding.DataBindingComponent;

public final class ContentPanelBinding extends ContainerBinding2 {
  public static final SparseIntArray VIEW_IDS = new SparseIntArray();
  public long mDirtyFlags;

  // View ids mapped to their binding indices
  static {
    // Four view ids fill slots 1 to 4 of the five-slot bindings array. None of them is kept
    // afterwards.
    VIEW_IDS.put(2131363876, 1);
    VIEW_IDS.put(2131363725, 2);
    VIEW_IDS.put(2131363878, 3);
    VIEW_IDS.put(2131363875, 4);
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
    // There are no variables, so any id and value are accepted and ignored.
    return true;
  }
    public ContentPanelBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, VIEW_IDS));
    }

    private ContentPanelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        this(bindingComponent, root, (LinearLayout) bindings[0]);
        // Set before invalidateAll, which narrows the flags to 0x1 and requests the first pass.
        this.mDirtyFlags = -1L;
        ((LinearLayout) bindings[0]).setTag(null);
        // Stores this binding on the root under a fixed tag key, instead of through setRootTag.
        root.setTag(2131362427, this);
        invalidateAll();
    }


  public ContentPanelBinding(DataBindingComponent bindingComponent, View root, ViewGroup container) {
    super(bindingComponent, root, container);
  }
}
