package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import com.cynovia.view.widgets.ShellConstraintLayout;

/**
 * Layout with named views but no variables or expressions. It only tracks whether a rebind is
 * pending.
 */
public final class DashboardGridBinding extends ConstraintContentBinding  {


  /**
   * Maps view resource ids to view indexes 1-19; index 0 is not listed.
   */
  public static final SparseIntArray VIEW_IDS = new SparseIntArray();
  static {
    VIEW_IDS.put(2131364230, 1);
    VIEW_IDS.put(2131362327, 2);
    VIEW_IDS.put(2131362324, 3);
    VIEW_IDS.put(2131362539, 4);
    VIEW_IDS.put(2131362030, 5);
    VIEW_IDS.put(2131363194, 6);
    VIEW_IDS.put(2131363929, 7);
    VIEW_IDS.put(2131361902, 8);
    VIEW_IDS.put(2131362516, 9);
    VIEW_IDS.put(2131364231, 10);
    VIEW_IDS.put(2131362328, 11);
    VIEW_IDS.put(2131362325, 12);
    VIEW_IDS.put(2131362540, 13);
    VIEW_IDS.put(2131362031, 14);
    VIEW_IDS.put(2131363195, 15);
    VIEW_IDS.put(2131364232, 16);
    VIEW_IDS.put(2131362329, 17);
    VIEW_IDS.put(2131362326, 18);
    VIEW_IDS.put(2131362541, 19);
  }

  public long mDirtyFlags;

  public DashboardGridBinding(DataBindingComponent _bindingComponent, View _root,
      ShellConstraintLayout contentLayout) {
    super(_bindingComponent, _root, contentLayout);
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    // Every id returns true, and nothing is stored.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // This is the only dirty bit, the full-rebind bit.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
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
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    // There is nothing to bind. Clearing the flags is what makes hasPendingBindings false again.
    synchronized(this) {
      mDirtyFlags = 0L;
    }
  }
}
